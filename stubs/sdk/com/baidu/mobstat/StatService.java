/* Stand-in for the Baidu mobstat analytics SDK (no registry serves it): plain, reports nothing. */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
	public static void setAppKey(String key) {
	}

	public static void setAppChannel(Context context, String channel, boolean save) {
	}

	public static void setOn(Context context, int type) {
	}

	public static void setDebugOn(boolean on) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
