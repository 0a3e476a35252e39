/*
 * Binds a list of ThemeItem to rows that show the cover and the name. The adapter keeps the
 * caller's list itself rather than a copy, so remove changes that list too; for LikedThemeLoader
 * that list is its static cachedThemes.
 */
package ixritra.QQThemeUpdate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * 主题列表：缩略图和名称
 */
public class ThemeListAdapter extends BaseAdapter {
	private final Context context;
	private final List<ThemeItem> themes;

	public ThemeListAdapter(Context context, List<ThemeItem> themes) {
		this.context = context;
		this.themes = themes;
	}

	@Override
	public int getCount() {
		return themes.size();
	}

	@Override
	public Object getItem(int position) {
		return themes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they shift after remove.
		return position;
	}

	public ThemeItem getTheme(int position) {
		return themes.get(position);
	}

	public void remove(int position) {
		themes.remove(position);
		// Tells the ListView to redraw now that the list is shorter.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is offered and inflates theme_item only otherwise.
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.theme_item, parent, false);
		ThemeItem theme = themes.get(position);
		((TextView) view.findViewById(R.id.theme_name)).setText(theme.getName());
		((ImageView) view.findViewById(R.id.theme_cover)).setImageBitmap(theme.getCover());
		return view;
	}
}
