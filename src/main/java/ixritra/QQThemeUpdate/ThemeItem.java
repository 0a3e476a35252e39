/*
 * Value holder for one theme. The id, name, cover URL and download URL are fixed at construction,
 * and the cover bitmap is the only field that can change.
 */
package ixritra.QQThemeUpdate;

import android.graphics.Bitmap;

/**
 * 主题：编号、名称、缩略图地址、下载地址；缩略图加载前getCover()为null
 */
public class ThemeItem {
	private final String id;
	private final String name;
	private final String coverUrl;
	private final String url;
	/**
	 * Stays null until setCover is called; ThemeDao and ThemeParser always create items without
	 * it.
	 */
	private Bitmap cover;

	public ThemeItem(String id, String name, String coverUrl, String url) {
		this.id = id;
		this.name = name;
		this.coverUrl = coverUrl;
		this.url = url;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public String getUrl() {
		return url;
	}

	public Bitmap getCover() {
		return cover;
	}

	public void setCover(Bitmap cover) {
		this.cover = cover;
	}
}
