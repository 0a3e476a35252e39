/*
 * Lists the file names in one directory that fully match a regular expression; setRootDir and
 * setFilePattern must both be called before findFiles.
 */
package net.selnedex.file;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 在目录中查找名称匹配正则表达式的文件
 */
public class FileFinder {
	private String rootDir;
	private String filePattern;

	public void setRootDir(String rootDir) {
		this.rootDir = rootDir;
	}

	public void setFilePattern(String filePattern) {
		this.filePattern = filePattern;
	}

	/**
	 * 匹配的文件名，目录不存在时为空
	 */
	public String[] findFiles() {
		List<String> found = new ArrayList<String>();
		String[] names = new File(rootDir).list();
		for (String name : names == null ? new String[0] : names) {
			// String.matches needs the whole name to match, so ".*\\.apk" matches "a.apk" but not
			// "a.apk.bak"; only bare names are returned, without the directory.
			if (name.matches(filePattern)) {
				found.add(name);
			}
		}
		return found.toArray(new String[0]);
	}
}
