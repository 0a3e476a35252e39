/*
 * Returns the external storage root with a trailing slash, so relative paths can be appended to it
 * directly.
 */
package net.selnedex.file;

import android.os.Environment;

/**
 * 存储路径
 */
public class StorageUtil {

	/**
	 * 外部存储根目录，以"/"结尾
	 */
	public static String getStoragePath() {
		return Environment.getExternalStorageDirectory().getPath() + "/";
	}
}
