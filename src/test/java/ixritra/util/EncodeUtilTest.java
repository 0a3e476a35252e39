/*
 * Checks EncodeUtil against fixed values: Base64 output ends with a newline, an empty input gives
 * an empty output, and md5 returns upper-case hex.
 */
package ixritra.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncodeUtilTest {

	@Test
	public void encodesBase64AndMd5() {
		assertEquals("MTM4MDAxMzgwMDA=\n", EncodeUtil.encodeBase64("13800138000"));
		assertEquals("", EncodeUtil.encodeBase64(""));
		assertEquals("900150983CD24FB0D6963F7D28E17F72", EncodeUtil.md5("abc"));
	}
}
