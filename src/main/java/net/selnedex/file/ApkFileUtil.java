/*
 * Compares the version in an update package's file name with the installed version, and deletes
 * package files.
 */
package net.selnedex.file;

import android.app.ActivityThread;

import java.io.File;

import ixritra.info.AppInfo;

/**
 * 程序更新包(包名_版本号.apk)
 */
public class ApkFileUtil {

	/**
	 * 文件名中的版本不比已安装的版本新
	 */
	public static boolean isOutdated(String path) {
		String name = new File(path).getName();
		// The version is the text between the last underscore and ".apk", so underscores earlier
		// in the name are skipped; "a_b_1.2.apk" gives the parts 1 and 2.
		String[] apk = name.substring(name.lastIndexOf('_') + 1, name.lastIndexOf(".apk")).split("\\.");
		String[] installed = new AppInfo(ActivityThread.currentApplication()).getAppVersion().split("\\.");
		// Parts compare as numbers and a missing part counts as 0: file 1.2 against installed 1.10
		// compares 2 with 10 and returns true, while 1.2 against 1.2.0 comes out equal.
		for (int i = 0; i < Math.max(apk.length, installed.length); i++) {
			int a = i < apk.length ? Integer.parseInt(apk[i]) : 0;
			int b = i < installed.length ? Integer.parseInt(installed[i]) : 0;
			if (a != b) {
				return a < b;
			}
		}
		// Equal versions count as outdated.
		return true;
	}

	public static boolean deleteApk(String path) {
		return new File(path).delete();
	}
}
