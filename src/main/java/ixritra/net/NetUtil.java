/*
 * Plain HTTP GET helpers. downloadBytes escapes the URL, requires status 200 and buffers the whole
 * body, and download decodes those bytes as UTF-8. Any other status or a network error surfaces as
 * IOException, which CoverLoadTask and RemoteThemeLoader catch and log.
 */
package ixritra.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetUtil {

	/**
	 * HTTP GET，返回UTF-8内容；请求失败时抛出异常
	 */
	public static String download(String url) throws IOException {
		return new String(downloadBytes(url), "UTF-8");
	}

	public static byte[] downloadBytes(String url) throws IOException {
		// 与Android的HTTP客户端一样，把空白和控制字符(如Base64的换行)编码为%XX
		StringBuilder safe = new StringBuilder();
		for (char ch : url.toCharArray()) {
			// Each character at or below the space is replaced by its two-digit hex code, so a
			// space becomes %20 and a newline %0A.
			safe.append(ch <= ' ' ? String.format("%%%02X", (int) ch) : String.valueOf(ch));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(safe.toString()).openConnection();
		try {
			// Both limits are 10000 ms, so a stalled connect or a stalled read each fails after 10
			// seconds.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				// The message carries the URL as it was passed in, before escaping.
				throw new IOException("HTTP " + code + ": " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			// disconnect runs on both the success path and the error path.
			conn.disconnect();
		}
	}
}
