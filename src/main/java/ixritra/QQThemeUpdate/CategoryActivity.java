/*
 * Shows the theme category page in a WebView and lets that page's JavaScript call back into the
 * app through JavaScriptBridge. onCreate sets up the view only when the network is available, and
 * keeps the view and the page address in fields. onCategory reloads that same address with the
 * cache cleared; if onCreate skipped setup, the view is null and the reload does nothing. onScan
 * opens the local theme list.
 */
package ixritra.QQThemeUpdate;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import net.selnedex.app.BaseActivity;
import net.selnedex.web.ThemeWebChromeClient;
import net.selnedex.web.ThemeWebViewClient;
import net.selnedex.web.NetworkUtil;
import net.selnedex.util.IntentUtil;
import net.selnedex.util.Logger;
import net.selnedex.ui.ToastUtil;
import net.selnedex.util.NativeUtil;

/**
 * 主题仓库
 * 通过WebView浏览主题分类页面。
 */
public class CategoryActivity extends BaseActivity {
	/**
	 * Stays null when onCreate found no network, so every later use checks it first.
	 */
	private WebView webView;
	private String categoryUrl;
	
	/**
	 * 刷新
	 * @param view
	 */
	public void onCategory(View view) {
		if(!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.show(this, "网络不给力，请确保开启了WIFI、3G或GPRS");
			return;
		}
		
		if(webView != null) {
			Logger.log("getUrl=" + webView.getUrl() + ",url=" + categoryUrl);
			// The settings prefer cached content (LOAD_CACHE_ELSE_NETWORK), so the cache is
			// cleared first; otherwise a plain reload could show the old page again.
			webView.clearCache(true);
			webView.loadUrl(categoryUrl);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme_category);
		
		if(!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.show(this, "网络不给力，请确保开启了WIFI、3G或GPRS");
		} else {
			//获取WebView和其设置对象settings
			webView = (WebView) findViewById(R.id.theme_category_content);
			WebSettings settings = webView.getSettings();
			
			//设置缺省编码方式
			settings.setDefaultTextEncodingName("utf-8");
			//启用javascript，这样js代码才能被执行
			settings.setJavaScriptEnabled(true);
			//设置不支持控制缩放
			settings.setSupportZoom(false);
			//设置缓存模式，优先使用缓存
			settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			
			//设置页面加载事件处理
			webView.setWebViewClient(new ThemeWebViewClient(this));
			
			//设置浏览器界面事件处理
			webView.setWebChromeClient(new ThemeWebChromeClient(this));
			
			//添加js调用Java代码的接口
	        webView.addJavascriptInterface(new JavaScriptBridge(this), "selnedex");

			//加载要显示的html页面
			categoryUrl = NativeUtil.getCategoryUrl();
			// The address comes from NativeUtil and is kept in a field so onCategory can reload
			// exactly the same page.
			webView.loadUrl(categoryUrl);
		}
	}
	
	/**
	 * 显示本地主题
	 * @param view
	 */
	public void onScan(View view) {
		IntentUtil.startActivity(this, ThemeLocalListActivity.class);
	}
	
}
