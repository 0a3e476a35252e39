/*
 * Downloads theme XML from a URL in the background, parses it with ThemeParser and binds the
 * result to the ListView. A null result means failure and shows the error text as a long toast.
 * LocalThemeLoader changes where the list comes from and what the error text says.
 */
package ixritra.QQThemeUpdate;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ListView;

import java.util.List;

import ixritra.net.NetUtil;

import net.selnedex.ui.ToastUtil;
import net.selnedex.util.Logger;

/**
 * 从服务器加载主题列表
 */
public class RemoteThemeLoader extends AsyncTask<String, Void, List<ThemeItem>> {
	private final Activity activity;
	private final ListView listView;
	/**
	 * Text for the failure toast, set per constructor so that LocalThemeLoader can supply its own.
	 */
	private final String error;

	public RemoteThemeLoader(Activity activity, ListView listView) {
		this(activity, listView, "主题列表加载失败，请稍后再试！");
	}

	RemoteThemeLoader(Activity activity, ListView listView, String error) {
		this.activity = activity;
		this.listView = listView;
		this.error = error;
	}

	@Override
	protected List<ThemeItem> doInBackground(String... urls) {
		try {
			// Only the first URL passed to execute is used.
			return ThemeParser.parseXml(NetUtil.download(urls[0]));
		} catch (Exception e) {
			Logger.log(e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(List<ThemeItem> themes) {
		if (themes == null) {
			ToastUtil.showError(activity, error);
		} else {
			listView.setAdapter(new ThemeListAdapter(activity, themes));
		}
	}
}
