/*
 * Finds QQ's theme list file under external storage by trying a 4.5 path and then a 4.2 path;
 * getVersion derives its answer from whichever path getConfigPath finds.
 */
package ixritra.QQThemeUpdate;

import java.io.File;

import net.selnedex.file.StorageUtil;

/**
 * 手机QQ的主题列表文件：QQ4.5或QQ4.2
 */
public class QQInstallChecker {
	private static final String QQ45 = "Tencent/MobileQQ/theme_pkg/qqtheme_android_4.3/QQThemePkgConfig.xml";
	private static final String QQ42 = "Tencent/MobileQQ/theme_pkg/4.2/QQThemePkgConfig.xml";

	/**
	 * "4.5"、"4.2"，没有安装则为""
	 */
	public static String getVersion() {
		String path = getConfigPath();
		// Because getConfigPath checks QQ45 first, the result is "4.5" when both files exist.
		return path == null ? "" : path.endsWith(QQ45) ? "4.5" : "4.2";
	}

	/**
	 * QQ的主题列表文件路径，没有则为null
	 */
	public static String getConfigPath() {
		// The order matters, because the first path that exists is returned.
		for (String name : new String[] {QQ45, QQ42}) {
			String path = StorageUtil.getStoragePath() + name;
			if (new File(path).exists()) {
				return path;
			}
		}
		return null;
	}
}
