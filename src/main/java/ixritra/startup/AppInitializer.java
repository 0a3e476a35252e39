/*
 * Initializes the TCAgent statistics SDK and the OffersManager SDK once per process; the static
 * flag and the synchronized method make repeated calls from any activity do nothing.
 */
package ixritra.startup;

import android.app.Activity;

import com.tendcloud.tenddata.TCAgent;

import net.youmi.android.offers.OffersManager;

/**
 * 每次启动一次：初始化统计和积分墙SDK
 */
public class AppInitializer {
	private static boolean initialized;

	public static synchronized void init(Activity activity) {
		if (!initialized) {
			TCAgent.init(activity);
			OffersManager.getInstance(activity).init();
			initialized = true;
		}
	}
}
