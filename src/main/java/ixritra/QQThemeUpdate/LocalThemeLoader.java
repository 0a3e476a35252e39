package ixritra.QQThemeUpdate;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ListView;

import java.util.List;

import net.selnedex.ui.ToastUtil;
import net.selnedex.util.Logger;

/**
 * 加载QQ主题列表文件中的主题
 */
public class LocalThemeLoader extends AsyncTask<Void, Void, List<ThemeItem>> {
	private final Activity activity;
	private final ListView listView;

	public LocalThemeLoader(Activity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	@Override
	protected List<ThemeItem> doInBackground(Void... params) {
		String path = QQInstallChecker.getConfigPath();
		try {
			return path == null ? null : ThemeParser.parseFile(path);
		} catch (Exception e) {
			Logger.log(e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(List<ThemeItem> themes) {
		if (themes == null) {
			ToastUtil.showError(activity, "没有找到手机QQ的主题列表！");
		} else {
			listView.setAdapter(new ThemeListAdapter(activity, themes));
		}
	}
}
