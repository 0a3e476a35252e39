/*
 * Replaces the WebView's own alert box with the app's message dialog.
 */
package net.selnedex.web;

import android.app.Activity;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import net.selnedex.ui.DialogUtil;

/**
 * 主题分类页面的界面事件：页面的alert用对话框显示
 */
public class ThemeWebChromeClient extends WebChromeClient {
	private final Activity activity;

	public ThemeWebChromeClient(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		DialogUtil.showMessage(activity, message);
		// confirm releases the page's waiting alert call, and returning true tells the WebView not
		// to show its own box.
		result.confirm();
		return true;
	}
}
