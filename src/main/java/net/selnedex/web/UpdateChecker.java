/*
 * Runs as a separate thread. It downloads the upgrade description from NativeUtil's URL, parses it
 * as flat JSON and compares its versionCode with the installed version code. A higher code shows
 * UpdateDialog on the UI thread; otherwise, or on any exception, one toast is posted back instead.
 */
package net.selnedex.web;

import android.app.Activity;

import java.util.HashMap;

import ixritra.info.AppInfo;
import ixritra.net.JsonParser;
import ixritra.net.NetUtil;
import ixritra.ui.UpdateDialog;

import net.selnedex.ui.ToastUtil;
import net.selnedex.util.Logger;
import net.selnedex.util.NativeUtil;

/**
 * 检查新版本：有新版本则显示更新对话框，否则提示已是最新版本
 */
public class UpdateChecker extends Thread {
	private final Activity activity;

	public UpdateChecker(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String msg;
		try {
			final HashMap<String, String> map = new JsonParser().parse(NetUtil.download(NativeUtil.getUpgradeUrl()));
			// A missing or non-numeric versionCode makes parseInt throw, which lands in the catch
			// and gives the failure toast.
			if (Integer.parseInt(map.get("versionCode")) > new AppInfo(activity).getVersionCode()) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						UpdateDialog.show(activity, map.get("versionName"), map.get("log"), map.get("url"));
					}
				});
				// Returning here skips the up-to-date toast, so each run posts exactly one message
				// to the UI.
				return;
			}
			msg = "当前已是最新版本！";
		} catch (Exception e) {
			Logger.log(e);
			msg = "检查新版本失败，请稍后再试！";
		}
		// The anonymous Runnable can capture only an effectively final local, and msg is assigned
		// in two branches, hence this copy.
		final String text = msg;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtil.show(activity, text);
			}
		});
	}
}
