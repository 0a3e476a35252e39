/*
 * Static checks for whether a debugger is attached at call time and for the device's primary CPU
 * ABI.
 */
package net.selnedex.env;

import android.os.Build;
import android.os.Debug;

/**
 * 程序运行环境
 */
public class AppEnvironment {

	/**
	 * 调试状态：有调试器连接时为真
	 */
	public static boolean isDebug() {
		return Debug.isDebuggerConnected();
	}

	/**
	 * 设备CPU架构
	 */
	public static String getCpuAbi() {
		return Build.CPU_ABI;
	}
}
