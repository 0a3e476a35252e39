package android.a;

import android.util.Base64;

/**
 * Base64 encoder that a drives: a is the output buffer, b the length written,
 * d padding, e line breaks, f CRLF line ends. The encoding itself is android.util.Base64's.
 */
class c {
	byte[] a;
	int b;
	final boolean d;
	final boolean e;
	final boolean f;
	private final int flags;

	c(int flags, byte[] output) {
		this.flags = flags;
		this.a = output;
		this.d = (flags & Base64.NO_PADDING) == 0;
		this.e = (flags & Base64.NO_WRAP) == 0;
		this.f = (flags & Base64.CRLF) != 0;
	}

	boolean a(byte[] input, int offset, int length, boolean finish) {
		byte[] out = Base64.encode(input, offset, length, flags);
		System.arraycopy(out, 0, a, 0, out.length);
		b = out.length;
		return true;
	}
}
