/*
 * Thin wrappers around File.exists and File.delete, each returning File's own boolean.
 */
package ixritra.file;

import java.io.File;

public class FileUtil {

	public static boolean exists(String path) {
		return new File(path).exists();
	}

	public static boolean delete(String path) {
		return new File(path).delete();
	}
}
