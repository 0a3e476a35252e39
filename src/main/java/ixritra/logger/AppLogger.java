/*
 * Eagerly created singleton that writes messages to logcat under the tag "ixritra", at the
 * priority the caller passes.
 */
package ixritra.logger;

import android.util.Log;

/**
 * 共用的日志输出
 */
public class AppLogger {
	private static final AppLogger instance = new AppLogger();

	public static AppLogger getInstance() {
		return instance;
	}

	public void log(int priority, String msg) {
		Log.println(priority, "ixritra", msg);
	}
}
