/*
 * Turns strings into Base64 text or an uppercase hexadecimal MD5 digest, giving an empty string
 * for empty Base64 input or when encoding fails.
 */
package ixritra.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public final class EncodeUtil {

    public final static String encodeBase64(String str){
        // Empty input skips encoding, while a null input throws here because equals is called on
        // it.
        if (!str.equals("")) {
            try {
                // Base64.DEFAULT wraps long output and ends it with a newline.
                return Base64.encodeToString(str.getBytes("utf-8"), Base64.DEFAULT);
            } catch (UnsupportedEncodingException e) { }
        }
        return "";
    }

    public final static String md5(String str) {
        char hexDigits[] = {'0', '1', '2', '3', '4','5', '6', '7','8', '9','A', 'B', 'C', 'D', 'E','F'};
        try {
            // Uses the platform default charset, not the UTF-8 used for Base64, so non-ASCII input
            // is hashed by that charset.
            byte[] strTemp = str.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char hexString[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Each of the 16 digest bytes yields two characters, high nibble first, giving 32
                // characters. The 0xf mask drops the sign bits that widening adds: byte -85 (0xAB)
                // gives 'A', then 'B'.
                hexString[k++] = hexDigits[byte0 >>> 4 & 0xf];
                hexString[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(hexString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
