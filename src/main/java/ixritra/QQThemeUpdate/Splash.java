package ixritra.QQThemeUpdate;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ixritra.app.SplashActivity;
import ixritra.file.FileLister;
import ixritra.file.FileUtil;
import ixritra.file.StorageUtil;
import ixritra.startup.AppInitializer;
import ixritra.util.ActivityUtil;
import ixritra.util.LogUtil;

public class Splash extends SplashActivity {

	@Override
	protected int getLogoResId() {
		return R.drawable.logo;
	}

	// 在线升级时，程序的更新包的命名是：包名_板本号.apk,回收代码，需要删除之前下载的程序（更新包等）
	@Override
	protected void cleanOldApks() {
		AppInitializer.init(this);

		try {
			String path = StorageUtil.getApkDir();

			FileLister fileLister = new FileLister();

			fileLister.setDirectory(path);
			fileLister.setFilter(".*\\.apk");

			String[] list = fileLister.list();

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
			LogUtil.warn(e.toString());
		}
	}

	@Override
	protected void enterMain() {
		ActivityUtil.startActivity(this, Main.class);
		finish();
	}

}
