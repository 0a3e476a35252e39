/*
 * Writes a string to a path as UTF-8, creating missing parent directories and replacing any
 * existing content.
 */
package ixritra.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileCopier {

	/**
	 * 以UTF-8写入文件，必要时创建目录
	 */
	public static void writeFile(String path, String content) throws IOException {
		File file = new File(path);
		// mkdirs returns false when the directories already exist, and that result is not needed
		// here.
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(content.getBytes("UTF-8"));
		} finally {
			out.close();
		}
	}
}
