/*
 * Downloads a theme's cover image in the background and decodes it. Back on the UI thread, it
 * stores the bitmap on the ThemeItem and shows it in the given ImageView. Any failure is logged
 * and ends in a short toast.
 */
package ixritra.QQThemeUpdate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import ixritra.net.NetUtil;

import net.selnedex.ui.ToastUtil;
import net.selnedex.util.Logger;

/**
 * 下载主题缩略图，设置到主题和图片视图上
 */
public class CoverLoadTask extends AsyncTask<Void, Void, Bitmap> {
	private final ImageView imageView;
	private final ThemeItem theme;

	public CoverLoadTask(ImageView imageView, ThemeItem theme) {
		this.imageView = imageView;
		this.theme = theme;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		try {
			byte[] data = NetUtil.downloadBytes(theme.getCoverUrl());
			// decodeByteArray returns null for bytes that are not an image, which takes the same
			// toast path as a failed download.
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (Exception e) {
			Logger.log(e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap cover) {
		if (cover != null) {
			// Keeping the bitmap on the theme lets ThemeListAdapter.getView draw it again when the
			// row is rebuilt.
			theme.setCover(cover);
			imageView.setImageBitmap(cover);
		} else {
			ToastUtil.show(imageView.getContext(), "缩略图加载失败，请稍后再试！");
		}
	}
}
