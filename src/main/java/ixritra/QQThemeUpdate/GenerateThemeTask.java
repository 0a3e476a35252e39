/*
 * Overwrites QQ's theme list file with every favorite stored in ThemeDao, working in the
 * background and showing the outcome in a dialog. Every outcome, including QQ not being found and
 * a failed write, becomes a message string rather than an exception.
 */
package ixritra.QQThemeUpdate;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.List;

import ixritra.file.FileCopier;

import net.selnedex.ui.DialogUtil;
import net.selnedex.util.Logger;

/**
 * 把我的最爱写入QQ主题列表文件
 */
public class GenerateThemeTask extends AsyncTask<Void, Void, String> {
	private final Activity activity;

	public GenerateThemeTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		String path = QQInstallChecker.getConfigPath();
		if (path == null) {
			return "没有检测到手机QQ4.2或QQ4.5，请确保在SD卡上安装了手机QQ，并且曾经使用过腾讯官方主题。";
		}
		try {
			List<ThemeItem> themes = ThemeDao.getAllThemes(activity);
			// The whole file is replaced, so any entry that is not among the favorites is dropped
			// from it.
			FileCopier.writeFile(path, ThemeParser.toXml(themes));
			return "已将" + themes.size() + "个主题写入QQ主题列表，打开手机QQ的个性主题即可看到！";
		} catch (Exception e) {
			Logger.log(e);
			return "QQ主题列表写入失败：" + e.getMessage();
		}
	}

	@Override
	protected void onPostExecute(String msg) {
		DialogUtil.showMessage(activity, msg);
	}
}
