/*
 * Reads the phone number, IMSI and device id from TelephonyManager. It returns an empty string
 * when the value is null or when the call throws SecurityException.
 */
package net.selnedex.device;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 手机号码、IMSI和设备号，未知时为""
 */
public class AppEnvironment {
	private final TelephonyManager tm;

	public AppEnvironment(Context context) {
		tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public String getPhoneNumber() {
		try {
			return orEmpty(tm.getLine1Number());
		} catch (SecurityException e) {
			return "";
		}
	}

	public String getImsi() {
		try {
			return orEmpty(tm.getSubscriberId());
		} catch (SecurityException e) {
			return "";
		}
	}

	/**
	 * Static helper that builds a throwaway instance only to reach its TelephonyManager.
	 */
	public static String getDeviceId(Context context) {
		try {
			return orEmpty(new AppEnvironment(context).tm.getDeviceId());
		} catch (SecurityException e) {
			return "";
		}
	}

	private static String orEmpty(String s) {
		return s == null ? "" : s;
	}
}
