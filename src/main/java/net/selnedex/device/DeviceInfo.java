/*
 * Reports the device model string from Build.MODEL.
 */
package net.selnedex.device;

import android.content.Context;
import android.os.Build;

/**
 * 设备信息
 */
public class DeviceInfo {

	public DeviceInfo(Context context) {
	}

	public String getModel() {
		return Build.MODEL;
	}
}
