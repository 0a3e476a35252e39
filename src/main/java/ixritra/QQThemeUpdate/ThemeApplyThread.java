/*
 * Installs a QQ theme config in the background. run checks the offers-point balance, except for
 * the official theme, and then checks the network. It locates QQThemePkgConfig.xml under the 4.3
 * or 4.2 theme directory, downloads using themeName, writes the result to that file and parses it
 * with ThemeParser. Every path posts a code to ThemeApplyHandler, which shares the activity and
 * progress dialog through package-visible fields. The constructor shows the dialog, so it needs a
 * thread with a looper.
 */
package ixritra.QQThemeUpdate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.tendcloud.tenddata.TCAgent;

import ixritra.file.FileCopier;
import ixritra.file.FileUtil;
import ixritra.net.NetUtil;
import ixritra.util.NativeUtil;

import net.selnedex.device.AppEnvironment;
import net.selnedex.file.StorageUtil;
import net.selnedex.web.NetworkUtil;
import net.youmi.android.offers.PointsManager;

/**
 * 主题应用线程
 * 
 */
@SuppressLint({ "HandlerLeak", "SdCardPath" })
public class ThemeApplyThread extends Thread {

	Activity activity;

	private String themeName;

	protected ProgressDialog progressDialog;

	private Handler handler;

	public ThemeApplyThread(Activity activity, String themeName) {
		this.activity = activity;
		this.themeName = themeName;
		this.progressDialog = ProgressDialog.show(this.activity, null, "", true, true);
		this.handler = new ThemeApplyHandler(this);
	}

	// Records a spend-points analytics event keyed by device ID.
	final void reportSpendPoints(Activity activity) {
		TCAgent.onEvent(activity, "_spend_points_", AppEnvironment.getDeviceId(activity));
	}

	@Override
	public void run() {

		handler.obtainMessage(0).sendToTarget();

		String theme_official = activity.getResources().getString(R.string.qq_theme_config_official);

		int points = PointsManager.getInstance(activity).queryPoints();

		// A balance below the spend value stops every theme except the official one. For example,
		// with a spend value of 20 and 15 points, code 6 is sent with the balance, while the
		// official theme goes ahead anyway.
		if (points < NativeUtil.getPointsForSpend()
				&& !themeName.equals(theme_official)) {
			handler.obtainMessage(6, points).sendToTarget();
		} else {
			if (NetworkUtil.isNetworkAvailable(activity)) {

				String configPath;
				String configPathRe;

				try {

					// The 4.3 path is preferred, and the 4.2 path is used only when the 4.3 file
					// is absent. If neither exists, code 2 ends the run before any download.
					configPath = StorageUtil.getStoragePath()
							+ "Tencent/MobileQQ/theme_pkg/qqtheme_android_4.3/QQThemePkgConfig.xml";
					configPathRe = StorageUtil.getStoragePath()
							+ "Tencent/MobileQQ/theme_pkg/4.2/QQThemePkgConfig.xml";

					if (!FileUtil.exists(configPath)) {
						if (FileUtil.exists(configPathRe)) {
							configPath = configPathRe;
						} else {
							handler.obtainMessage(2,
									"")
									.sendToTarget();

							return;
						}
					}
				} catch (Exception e) {

					handler.obtainMessage(2, e.toString()).sendToTarget();

					return;
				}

				String xml;

				try {

					xml = NetUtil.download(themeName);

				} catch (Exception e) {

					handler.obtainMessage(4, e.toString()).sendToTarget();

					return;
				}

				try {

					// A write or parse failure sends code 8. On success the code depends on the
					// theme: 7 for all themes, 9 for official, 3 for any other.
					FileCopier.writeFile(configPath, xml);

					String message = ThemeParser.parse(configPath);

					String theme_all = activity.getResources().getString(R.string.qq_theme_config_all);

					if (themeName.equals(theme_all)) {
						handler.obtainMessage(7, message).sendToTarget();
					} else if (themeName.equals(theme_official)) {

						handler.obtainMessage(9, message).sendToTarget();

					} else {
						handler.obtainMessage(3, message).sendToTarget();
					}

				} catch (Exception e) {
					handler.obtainMessage(8, e.toString()).sendToTarget();
				}
			} else {
				handler.obtainMessage(5).sendToTarget();
			}
		}
	}
}
