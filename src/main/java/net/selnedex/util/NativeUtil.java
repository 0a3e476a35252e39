package net.selnedex.util;

public class NativeUtil {

	static {
		// System.loadLibrary throws UnsatisfiedLinkError if no matching library can be found.
		System.loadLibrary("IxriTra");
	}

	// 版权信息
	public static native String getCopyrightContent();

	// 程序升级地址
	public static native String getUpgradeUrl();

	// 获取程序下载地址
	public static native String getDownloadUrl();

	// 获取程序更新日志
	public static native String getReadmeContent();

	// 获取程序讨论链接
	public static native String getDiscussContent();

	// 获取软件使用帮助URL
	public static native String getHelpUrl();

	// 获取软件消息推送地址
	public static native String getMessageUrl();
	
	// 反馈信息地址
	public static native String getFeedbackUrl();
	
	// 获取软件分类地址
	public static native String getCategoryUrl();
	
}
