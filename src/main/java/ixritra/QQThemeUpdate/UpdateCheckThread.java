/*
 * Version and message check started from Main.onStart. When the network is up, it downloads
 * upgrade JSON from NativeUtil's address, compares versionCode with the installed one, and posts
 * the name, log and URL in a Bundle as code 5 when the remote version is newer. It then downloads
 * message XML and posts its content as code 6 unless hidden is true. Code 1 is posted when there
 * is nothing to show or a step fails.
 */
package ixritra.QQThemeUpdate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import java.util.HashMap;

import ixritra.info.AppInfo;
import ixritra.net.JsonParser;
import ixritra.net.MessageParser;
import ixritra.net.NetUtil;
import ixritra.util.LogUtil;
import ixritra.util.NativeUtil;

import net.selnedex.web.NetworkUtil;

/**
 * 升级检测线程
 * 
 */
@SuppressLint("HandlerLeak")
public class UpdateCheckThread extends Thread {

	Activity activity;

	private Handler handler;

	public UpdateCheckThread(Activity activity) {
		this.activity = activity;
		this.handler = new UpdateHandler(this);
	}

	@Override
	public void run() {

		handler.obtainMessage(0).sendToTarget();

		if (NetworkUtil.isNetworkAvailable(activity)) {
			try {
				String json = NetUtil
						.download(NativeUtil
								.getUpgradeUrl());

				HashMap<String, String> map = new JsonParser().parse(json);

				AppInfo appInfo = new AppInfo(activity);

				int currentVersionCode = appInfo.getVersionCode();

				// A missing or non-numeric versionCode throws here and ends as code 1. For
				// example, a remote 12 over a local 11 offers the upgrade, while a remote 11 does
				// not.
				int versionCode = Integer.parseInt(map.get("versionCode"));

				if (versionCode > currentVersionCode) {
					Bundle bundle = new Bundle();

					bundle.putString("title", map.get("versionName"));
					bundle.putString("log", map.get("log"));
					bundle.putString("url", map.get("url"));

					handler.obtainMessage(5, bundle).sendToTarget();
				} else {
					handler.obtainMessage(1).sendToTarget();
				}
			} catch (Exception e) {
				handler.obtainMessage(1).sendToTarget();
				LogUtil.warn(e.toString());
			}
			// The message fetch runs whatever the upgrade result was, so a failed version check
			// still lets the marquee update.
			try {
				String xml = NetUtil
						.download(NativeUtil.getMessageUrl());
				HashMap<String, String> map = new MessageParser().parse(xml);
				// parseBoolean reads a missing or unrecognized value as false, so the message is
				// shown unless hidden is "true", ignoring case.
				boolean hidden = Boolean.parseBoolean(map.get("hidden"));
				if (!hidden) {
					String message = map.get("content").toString();
					handler.obtainMessage(6, message).sendToTarget();
				}
			} catch (Exception e) {
				handler.obtainMessage(1).sendToTarget();
				LogUtil.warn(e.toString());
			}
		} else {
			// 网络不可用的情况
			handler.obtainMessage(1).sendToTarget();
		}

	}

}
