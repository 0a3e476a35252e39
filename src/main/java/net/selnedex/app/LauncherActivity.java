/*
 * Builds a full-screen launch screen in code, with a centered indeterminate spinner over a
 * background drawable and a caption at the bottom, then checks the CPU ABI. On an unsupported ABI
 * it shows a message dialog and goes no further. Otherwise it loads the caption from native code,
 * schedules run() 3500 ms later through a Handler, and calls onReady at once. Subclasses supply
 * onReady and onDelayedLaunch and may override the background. onDestroy removes the pending
 * callback so onDelayedLaunch does not fire after the activity is destroyed.
 */
package net.selnedex.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import java.util.Locale;

import net.selnedex.dialog.MessageDialog;
import net.selnedex.env.AppEnvironment;
import net.selnedex.util.Logger;
import net.selnedex.util.NativeUtil;

/**
 * 应用启动检测页面基类。
 * 
 * 检测程序运行环境。如果不符合程序运行要求，则对用户进行提示。
 * 
 * 使用本基类创建的启动检测页面，都有统一样式的当前程序运行状态检测UI界面。
 */
public abstract class LauncherActivity extends Activity implements Runnable {

	private final Handler handler = new Handler();

	/**
	 * 启动页面的背景资源ID
	 * 
	 * @return 背景资源ID
	 */
	protected int getBackgroundResId() {
		// The default is a translucent platform drawable; subclasses override this to show their
		// own splash image.
		return android.R.drawable.screen_background_light_transparent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 移除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		RelativeLayout rl = new RelativeLayout(this);
		// 创建全屏幕(屏幕分辨率)尺寸布局
		rl.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		rl.setVisibility(View.VISIBLE);
		rl.setBackgroundResource(this.getBackgroundResId());
		
		// 初始化显示当前程序运行状态检测的进度条
		ProgressBar pb = new ProgressBar(this);
		LayoutParams pbParam = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		pbParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		pb.setLayoutParams(pbParam);
		pb.setIndeterminate(true);
		rl.addView(pb);
		
		// 显示版权内容的TextView
		TextView copyrightView = new TextView(this);
		LayoutParams copyrightParam = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		copyrightParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		copyrightView.setLayoutParams(copyrightParam);
		copyrightView.setAutoLinkMask(Linkify.EMAIL_ADDRESSES /* 邮箱地址 */
				| Linkify.PHONE_NUMBERS /* 电话号码 */
				| Linkify.WEB_URLS /* 网址 */
				| Linkify.MAP_ADDRESSES /* 地图地址 */);
		copyrightView.setTextColor(Color.WHITE);
		copyrightView.setTextSize(9);
		copyrightView.setGravity(Gravity.CENTER_HORIZONTAL);
		copyrightView.setVisibility(View.VISIBLE);
		copyrightView.setBackgroundColor(Color.TRANSPARENT);
		copyrightView.setPadding(5, 10, 5, 10);
		copyrightView.setShadowLayer(4, 2, 2, 0xFF434343);
		String copyright = "Copyright (c) Example Studio, All Rights Reserved.";
		copyrightView.setText(copyright);
		rl.addView(copyrightView);
		
		setContentView(rl);
		
		// 显示当前程序运行状态或其他信息
		String name = AppEnvironment.getCpuAbi().toLowerCase(Locale.CHINA);
		Logger.log("cpu_abi: " + name);
		if (name.indexOf("armeabi") == -1) {
			// 不是ARM架构的CPU设备,暂时不能兼容的情况
			MessageDialog.show(
					this,
					"不好意思，你的安卓设备的CPU架构为“" + name + "”，暂时无法兼容本软件！",
					false);
		} else {
			// 通过Native代码获取版权内容
			String copyrightValue = NativeUtil.getCopyrightContent();
			Logger.log("from native code: " + copyrightValue);
			copyrightView.setText(copyrightValue);
			// 延时3500ms动作
			handler.postDelayed(this, 3500);
			
			// 当前执行环境已经准备好了。
			this.onReady();
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		// Runs on the main thread 3500 ms after onCreate, after onReady has already returned, unless
		// the activity is destroyed first.
		this.onDelayedLaunch();
	}

	protected abstract void onReady();
	protected abstract void onDelayedLaunch();
	
}
