package net.selnedex.ui;

import android.app.Activity;

import ixritra.info.AppInfo;

import net.selnedex.util.NativeUtil;

/**
 * 关于对话框
 */
public class AboutDialogUtil {

	public static void showAbout(Activity activity, int icon) {
		AppInfo info = new AppInfo(activity);
		DialogUtil.showImageDialog(activity, icon, true, "关于" + info.getAppName(),
				"版本：" + info.getAppVersion() + "\n" + NativeUtil.getCopyrightContent());
	}
}
