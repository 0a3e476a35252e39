package android.a;

import java.io.UnsupportedEncodingException;

public class a {

	private a() {
	}

	public static String a(byte[] input, int flags) {
		try {
			return new String(b(input, flags), "US-ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	public static byte[] b(byte[] input, int flags) {
		return a(input, 0, input.length, flags);
	}

	public static byte[] a(byte[] input, int offset, int length,
			int flags) {

		c encoder = new c(flags, null);

		int output_len = (length / 3) * 4;
		// encoder.d: output is padded to a full 4-character group
		if (encoder.d) {
			if ((length % 3) > 0) {
				output_len += 4;
			}
		} else {
			switch (length % 3) {
			case 0:
				break;
			case 1:
				output_len += 2;
				break;
			case 2:
				output_len += 3;
				break;
			}
		}
		// encoder.e: line breaks after every 57 input bytes, encoder.f: CRLF
		if (encoder.e && length > 0) {
			int newlineMultiplier = ((length - 1) / 57) + 1;
			int newlineMultiplierMultiplier = 1;
			if (encoder.f) {
				newlineMultiplierMultiplier++;
			}
			output_len += newlineMultiplierMultiplier * newlineMultiplier;
		}

		encoder.a = new byte[output_len];
		encoder.a(input, offset, length, true);

		assert encoder.b == output_len;

		return encoder.a;
	}

}
