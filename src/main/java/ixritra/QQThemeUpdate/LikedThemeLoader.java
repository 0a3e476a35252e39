/*
 * Reads one page of favorites from ThemeDao in the background and appends it to a static list
 * shared by all loaders. It then rebinds the ListView to the whole list while keeping the scroll
 * position.
 */
package ixritra.QQThemeUpdate;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页加载我的最爱：每页追加到cachedThemes，列表显示已加载的全部
 */
public class LikedThemeLoader extends AsyncTask<Integer, Void, List<ThemeItem>> {
	/**
	 * Static and never cleared here, so it outlives each task, and each completed page adds to
	 * what is already there.
	 */
	public static List<ThemeItem> cachedThemes;
	private final Activity activity;
	private final ListView listView;

	public LikedThemeLoader(Activity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	/**
	 * params: 每页大小，当前页
	 */
	@Override
	protected List<ThemeItem> doInBackground(Integer... params) {
		return ThemeDao.getThemes(activity, params[0], params[1]);
	}

	@Override
	protected void onPostExecute(List<ThemeItem> themes) {
		if (cachedThemes == null) {
			cachedThemes = new ArrayList<ThemeItem>();
		}
		cachedThemes.addAll(themes);
		// setAdapter scrolls back to the top, so the first visible row is saved before the call
		// and restored after it.
		int position = listView.getFirstVisiblePosition();
		listView.setAdapter(new ThemeListAdapter(activity, cachedThemes));
		listView.setSelection(position);
	}
}
