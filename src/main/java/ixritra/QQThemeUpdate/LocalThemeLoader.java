/*
 * Reads themes from QQ's local theme list file instead of the network, reusing RemoteThemeLoader's
 * display and failure toast with its own message.
 */
package ixritra.QQThemeUpdate;

import android.app.Activity;
import android.widget.ListView;

import java.util.List;

import net.selnedex.util.Logger;

/**
 * 加载QQ主题列表文件中的主题
 */
public class LocalThemeLoader extends RemoteThemeLoader {

	public LocalThemeLoader(Activity activity, ListView listView) {
		super(activity, listView, "没有找到手机QQ的主题列表！");
	}

	@Override
	protected List<ThemeItem> doInBackground(String... params) {
		String path = QQInstallChecker.getConfigPath();
		try {
			// Any arguments passed to execute are ignored; a missing file and a parse failure both
			// yield null, which the parent turns into the toast.
			return path == null ? null : ThemeParser.parseFile(path);
		} catch (Exception e) {
			Logger.log(e);
			return null;
		}
	}
}
