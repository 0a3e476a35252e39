/*
 * Shows a new-version dialog with a prefixed title and the change log as its message; its download
 * button opens the given URL.
 */
package ixritra.ui;

import android.app.Activity;

import net.selnedex.ui.LinkDialogUtil;

/**
 * 新版本对话框：“下载”打开下载地址
 */
public class UpdateDialog {

	public static void show(Activity activity, String title, String log, String url) {
		LinkDialogUtil.showLinkDialog(activity, "发现新版本：" + title, log, url, "下载", "取消");
	}
}
