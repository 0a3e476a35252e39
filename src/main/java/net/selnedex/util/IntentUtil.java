/*
 * Starts activities and opens URLs. The REMOTE_URL key ties the three-argument startActivity to
 * getRemoteUrl, which reads the extra back in the started activity.
 */
package net.selnedex.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 界面跳转
 */
public class IntentUtil {
	private static final String REMOTE_URL = "remoteUrl";

	public static void startActivity(Activity activity, Class clazz) {
		activity.startActivity(new Intent(activity, clazz));
	}

	/**
	 * 跳转并传入服务端主题配置源
	 */
	public static void startActivity(Activity activity, Class clazz, String remoteUrl) {
		activity.startActivity(new Intent(activity, clazz).putExtra(REMOTE_URL, remoteUrl));
	}

	/**
	 * 传入的服务端主题配置源，没有则为null
	 */
	public static String getRemoteUrl(Activity activity) {
		// Returns null when the activity was started without this extra.
		return activity.getIntent().getStringExtra(REMOTE_URL);
	}

	public static void openUrl(Activity activity, String url) {
		// ACTION_VIEW lets the system pick the app that handles the URL.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
