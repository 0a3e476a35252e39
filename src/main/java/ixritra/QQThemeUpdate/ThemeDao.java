/*
 * Stores favorite themes in one SQLite table keyed by theme id. Every static method builds a fresh
 * helper, opens the database, does one operation and closes it, so callers never hold a
 * connection. Reads go through the shared query helper, which orders rows by rowid and maps each
 * row to a ThemeItem that has no cover loaded yet.
 */
package ixritra.QQThemeUpdate;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的最爱：保存在SQLite中的主题
 */
public class ThemeDao extends SQLiteOpenHelper {

	private ThemeDao(Context context) {
		// Database version 1; onUpgrade does nothing, so raising this number would leave the table
		// as it is.
		super(context, "qqtheme.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The id primary key is what lets save ignore a theme that is already stored.
		db.execSQL("CREATE TABLE theme (id TEXT PRIMARY KEY, name TEXT, cover TEXT, url TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public static int countThemes(Context context) {
		ThemeDao dao = new ThemeDao(context);
		try {
			// queryNumEntries returns a long, which is narrowed to an int here.
			return (int) DatabaseUtils.queryNumEntries(dao.getReadableDatabase(), "theme");
		} finally {
			dao.close();
		}
	}

	/**
	 * 第page页（从0起）的主题，每页pageSize个
	 */
	public static List<ThemeItem> getThemes(Context context, int pageSize, int page) {
		// OFFSET is pageSize times page: pageSize 20 and page 2 give LIMIT 20 OFFSET 40, which is
		// rows 41 to 60, and a page past the end returns an empty list.
		return query(context, "SELECT id, name, cover, url FROM theme ORDER BY rowid LIMIT ? OFFSET ?",
				String.valueOf(pageSize), String.valueOf(pageSize * page));
	}

	public static List<ThemeItem> getAllThemes(Context context) {
		return query(context, "SELECT id, name, cover, url FROM theme ORDER BY rowid");
	}

	/**
	 * 保存主题，同一编号的主题只保存一次
	 */
	public static void save(Context context, ThemeItem theme) {
		ContentValues values = new ContentValues();
		values.put("id", theme.getId());
		values.put("name", theme.getName());
		values.put("cover", theme.getCoverUrl());
		values.put("url", theme.getUrl());
		ThemeDao dao = new ThemeDao(context);
		try {
			// CONFLICT_IGNORE keeps the first stored row for an id, so a later save with a new
			// name or new URLs does not update it.
			dao.getWritableDatabase().insertWithOnConflict("theme", null, values, SQLiteDatabase.CONFLICT_IGNORE);
		} finally {
			dao.close();
		}
	}

	public static void delete(Context context, String id) {
		ThemeDao dao = new ThemeDao(context);
		try {
			// Deleting an id that is not stored changes nothing.
			dao.getWritableDatabase().delete("theme", "id = ?", new String[] {id});
		} finally {
			dao.close();
		}
	}

	private static List<ThemeItem> query(Context context, String sql, String... args) {
		ThemeDao dao = new ThemeDao(context);
		List<ThemeItem> themes = new ArrayList<ThemeItem>();
		try {
			Cursor c = dao.getReadableDatabase().rawQuery(sql, args);
			while (c.moveToNext()) {
				// Column indexes follow the SELECT list: id, name, cover URL, download URL.
				themes.add(new ThemeItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3)));
			}
			c.close();
		} finally {
			dao.close();
		}
		return themes;
	}
}
