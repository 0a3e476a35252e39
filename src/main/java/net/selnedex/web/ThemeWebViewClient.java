/*
 * Keeps every link followed in the WebView inside that same view, and turns any load failure into
 * an error toast on the activity given at construction.
 */
package net.selnedex.web;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.selnedex.ui.ToastUtil;

/**
 * 主题分类页面加载：链接在本页面打开，加载失败时提示
 */
public class ThemeWebViewClient extends WebViewClient {
	private final Activity activity;

	public ThemeWebViewClient(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL into the same view and returning true tells the WebView the navigation
		// is handled, so no browser or other app is opened for the link.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The WebView's own failure description is appended to the message as it arrives.
		ToastUtil.showError(activity, "页面加载失败：" + description);
	}
}
