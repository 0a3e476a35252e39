/*
 * Reads the app's own name and version from the package manager. The PackageInfo is fetched once
 * in the constructor, while the name is loaded again on each call.
 */
package ixritra.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * 程序名称和版本
 */
public class AppInfo {
	private final Context context;
	private final PackageInfo info;

	public AppInfo(Context context) {
		this.context = context;
		try {
			info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			// The lookup of the running app's own package is turned into an unchecked exception
			// instead of being declared.
			throw new IllegalStateException(e);
		}
	}

	public String getAppName() {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	public String getAppVersion() {
		return info.versionName;
	}

	public int getVersionCode() {
		return info.versionCode;
	}
}
