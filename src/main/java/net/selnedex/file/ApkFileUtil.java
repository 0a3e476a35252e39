package net.selnedex.file;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;

import java.io.File;

/**
 * 程序更新包(包名_版本号.apk)
 */
public class ApkFileUtil {

	/**
	 * 文件名中的版本不比已安装的版本新
	 */
	public static boolean isOutdated(String path) throws NameNotFoundException {
		String name = new File(path).getName();
		String[] apk = name.substring(name.lastIndexOf('_') + 1, name.lastIndexOf(".apk")).split("\\.");
		Context context = ActivityThread.currentApplication();
		String[] installed = context.getPackageManager()
				.getPackageInfo(context.getPackageName(), 0).versionName.split("\\.");
		for (int i = 0; i < Math.max(apk.length, installed.length); i++) {
			int a = i < apk.length ? Integer.parseInt(apk[i]) : 0;
			int b = i < installed.length ? Integer.parseInt(installed[i]) : 0;
			if (a != b) {
				return a < b;
			}
		}
		return true;
	}

	public static boolean deleteApk(String path) {
		return new File(path).delete();
	}
}
