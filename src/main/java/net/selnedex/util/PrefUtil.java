/*
 * Reads and writes string values in a private SharedPreferences file named by the caller.
 */
package net.selnedex.util;

import android.content.Context;

/**
 * 配置存取
 */
public class PrefUtil {

	/**
	 * 未设置时为""
	 */
	public static String getString(Context context, String file, String key) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void setString(Context context, String file, String key, String value) {
		// commit writes synchronously and blocks the calling thread until the value is saved.
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
