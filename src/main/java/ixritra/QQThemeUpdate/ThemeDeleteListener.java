/*
 * Confirmation handler that removes one theme by id, first from the favorites table, then from
 * QQ's theme list file if that file exists, and last from the adapter's list.
 */
package ixritra.QQThemeUpdate;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.Iterator;
import java.util.List;

import ixritra.file.FileCopier;

import net.selnedex.ui.ToastUtil;
import net.selnedex.util.Logger;

/**
 * 删除：把主题从我的最爱、QQ主题列表文件和列表中删除
 */
public class ThemeDeleteListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final ThemeListAdapter adapter;
	private final int position;

	public ThemeDeleteListener(Activity activity, ThemeListAdapter adapter, int position) {
		this.activity = activity;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String id = adapter.getTheme(position).getId();
		ThemeDao.delete(activity, id);
		String path = QQInstallChecker.getConfigPath();
		if (path != null) {
			try {
				List<ThemeItem> themes = ThemeParser.parseFile(path);
				for (Iterator<ThemeItem> i = themes.iterator(); i.hasNext();) {
					// Every entry with this id is dropped, not just the first one.
					if (i.next().getId().equals(id)) {
						i.remove();
					}
				}
				// The remaining themes are written back over the whole file.
				FileCopier.writeFile(path, ThemeParser.toXml(themes));
			} catch (Exception e) {
				Logger.log(e);
				// A file failure only shows a toast: the favorite is already deleted, and the row
				// is still removed below.
				ToastUtil.showError(activity, "QQ主题列表文件更新失败！");
			}
		}
		// Done last so that the position still points to the theme whose id was read.
		adapter.remove(position);
	}
}
