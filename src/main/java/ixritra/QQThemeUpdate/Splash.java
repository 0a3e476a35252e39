/*
 * Launch screen. onReady runs app initialization, then lists the APK files under the storage root
 * and deletes those whose names match this package followed by _v and a version number.
 * onDelayedLaunch opens Main and finishes this activity, so back does not return here.
 */
package ixritra.QQThemeUpdate;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ixritra.file.FileUtil;
import ixritra.startup.AppInitializer;
import ixritra.util.LogUtil;

import net.selnedex.app.LauncherActivity;
import net.selnedex.file.FileFinder;
import net.selnedex.file.StorageUtil;
import net.selnedex.util.IntentUtil;

public class Splash extends LauncherActivity {

	@Override
	protected int getBackgroundResId() {
		return R.drawable.logo;
	}

	// 在线升级时，程序的更新包的命名是：包名_板本号.apk,回收代码，需要删除之前下载的程序（更新包等）
	@Override
	protected void onReady() {
		AppInitializer.init(this);

		try {
			String path = StorageUtil.getStoragePath();

			FileFinder fileFinder = new FileFinder();

			fileFinder.setRootDir(path);
			fileFinder.setFilePattern(".*\\.apk");

			String[] list = fileFinder.findFiles();

			// find matches anywhere in a file name, so a name such as <package>_v1.0.2.apk is
			// caught.
			Pattern p = Pattern.compile(this.getPackageName() + "_v[\\.\\d]+"
					+ ".apk");

			for (String f : list) {
				Matcher matcher = p.matcher(f);
				if (matcher.find()) {
					if (FileUtil.exists(path + f)) {
						FileUtil.delete(path + f);
					}
				}
			}
		} catch (Exception e) {
			// Cleanup failures are only logged, so the launch still goes ahead.
			LogUtil.warn(e.toString());
		}
	}

	@Override
	protected void onDelayedLaunch() {
		IntentUtil.startActivity(this, Main.class);
		finish();
	}

}
