/*
 * Shared base activity that hides the title bar and registers each instance with Global so all
 * activities can be finished together. It also sets up ad targeting and usage statistics on
 * creation, and reports pause and resume to StatService so session timing follows the activity
 * lifecycle.
 */
package net.selnedex.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.baidu.mobads.AdSettings;
import com.baidu.mobstat.StatService;

import net.selnedex.env.AppEnvironment;

/**
 * 应用程序全部Activity基类
 */
public class BaseActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// This must run before any content view is set, because window features cannot be
		// requested afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		Global.getInstance().addActivity(this);
		
		// 广告配置
		AdSettings.setEducation(AdSettings.Education.BACHELOR);
		AdSettings.setJob("学生");
		
		// 初始化百度Stat统计配置
		StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
		if (AppEnvironment.isDebug()) {
			StatService.setAppChannel(this, "debug", true);
		} else {
			StatService.setAppChannel(this, "appchina", true);
		}
		
		StatService.setOn( 
				this,
				1);
		StatService.setDebugOn(AppEnvironment.isDebug());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		Global.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// On Activity pause
		StatService.onPause(this);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		StatService.onResume(this);
	}	
	
}
