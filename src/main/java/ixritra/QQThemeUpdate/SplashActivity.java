/*
 * Launch screen built on LauncherActivity. It supplies the logo background, and in onReady it
 * deletes outdated copies of this app's APK from the storage root. In onDelayedLaunch it opens
 * MainActivity and finishes itself, so the back key cannot return here.
 */
package ixritra.QQThemeUpdate;

import java.util.regex.Pattern;

import net.selnedex.app.LauncherActivity;
import net.selnedex.file.ApkFileUtil;
import net.selnedex.file.FileFinder;
import net.selnedex.file.StorageUtil;
import net.selnedex.util.IntentUtil;
import net.selnedex.util.Logger;

/**
 * 启动界面类
 */
public class SplashActivity extends LauncherActivity {

	@Override
	protected int getBackgroundResId() {
		return R.drawable.logo;
	}
	
	@Override
	protected void onReady() {
		//检查是否有旧版本Apk文件，如果有则删除
		try {
			String dirPath = StorageUtil.getStoragePath(); //获取存储根目录
			FileFinder finder = new FileFinder();
			finder.setRootDir(dirPath);
			finder.setFilePattern(".*\\.apk");
			
			//获取出所有的Apk文件
			String[] files = finder.findFiles();
			
			//判断给定正则表达式是否与Apk文件匹配
			String regex = getPackageName() + "_[\\.\\d]+.apk";
			// The pattern is built from the package name, an underscore and a dotted version
			// number. find() accepts a match anywhere in the file name.
			Pattern pattern = Pattern.compile(regex);
			for(String file:files) {
				//判断是否和给定正则匹配
				if(pattern.matcher(file).find()) {
					// Paths are formed by appending each found name to the root path, and only
					// files that ApkFileUtil judges outdated are removed.
					if(ApkFileUtil.isOutdated(dirPath + file)) {
						ApkFileUtil.deleteApk(dirPath + file);
					}
				}
			}
		} catch(Exception e) {
			// Any failure is only logged, so startup carries on to the delayed launch.
			Logger.error(e.toString());
		}
	}

	@Override
	protected void onDelayedLaunch() {
		IntentUtil.startActivity(this, MainActivity.class);
		
		// 结束当前的Activity
		finish();
	}
	
}
