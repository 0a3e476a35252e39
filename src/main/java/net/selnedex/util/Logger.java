/*
 * Writes to logcat under the tag "selnedex": plain messages at debug level, throwables with their
 * stack trace at warning level, and errors at error level.
 */
package net.selnedex.util;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {
	private static final String TAG = "selnedex";

	public static void log(String msg) {
		Log.d(TAG, msg);
	}

	public static void log(Throwable e) {
		Log.w(TAG, e);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}
}
