/*
 * Sends a plain-text recommendation with the app's name and NativeUtil's download URL through the
 * system chooser, where the user picks the target app.
 */
package net.selnedex.ui;

import android.app.Activity;
import android.content.Intent;

import ixritra.info.AppInfo;

import net.selnedex.util.NativeUtil;

/**
 * 分享本软件
 */
public class ShareUtil {

	public static void share(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, "推荐一款好用的软件“" + new AppInfo(activity).getAppName()
						+ "”，下载地址：" + NativeUtil.getDownloadUrl());
		activity.startActivity(Intent.createChooser(intent, "分享给朋友"));
	}
}
