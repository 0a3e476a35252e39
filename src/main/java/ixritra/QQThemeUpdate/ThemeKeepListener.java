/*
 * Confirmation handler that saves the theme at one list position to the favorites and confirms
 * with a toast.
 */
package ixritra.QQThemeUpdate;

import android.app.Activity;
import android.content.DialogInterface;

import net.selnedex.ui.ToastUtil;

/**
 * 喜欢：把主题保存到我的最爱
 */
public class ThemeKeepListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final ThemeListAdapter adapter;
	private final int position;

	public ThemeKeepListener(Activity activity, ThemeListAdapter adapter, int position) {
		this.activity = activity;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ThemeDao.save(activity, adapter.getTheme(position));
		// Shown even when the id was already saved, because ThemeDao.save silently ignores
		// duplicates.
		ToastUtil.show(activity, "已添加到我的最爱！");
	}
}
