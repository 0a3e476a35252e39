/*
 * Receives calls from web page JavaScript, where CategoryActivity registers it under a name, and
 * turns them into app actions on the given activity.
 */
package ixritra.QQThemeUpdate;

import android.app.Activity;
import android.util.Log;

import net.selnedex.ui.DialogUtil;
import net.selnedex.ui.ToastUtil;
import net.selnedex.web.NetworkUtil;
import net.selnedex.util.IntentUtil;

public class JavaScriptBridge {
	private static final String TAG = "qqtheme-jscalljava";
	private Activity activity;
	
	public JavaScriptBridge(Activity activity) {
		this.activity = activity;
	}
	
	public void themeList(String param) {
		Log.d(TAG, param);
		
		// An empty version string stops here with an explanatory dialog instead of opening the
		// list.
		if(QQInstallChecker.getVersion().equals("")) {
			String msg = "检测到你无法正常使用该功能，请确保在SD卡上安装了手机QQ4.2或QQ4.5，" +
					"并且曾经使用过腾讯官方主题。";
			DialogUtil.showMessage(activity, msg);
			return;
		}
		
		if(NetworkUtil.isNetworkAvailable(activity)) {
			// The page's param is passed on through IntentUtil; ThemeRemoteListActivity reads its
			// source back with IntentUtil.getRemoteUrl and closes if that is null.
			IntentUtil.startActivity(activity, 
					ThemeRemoteListActivity.class, param);
		} else {
			ToastUtil.show(activity, "网络不给力，请确保开启了WIFI、3G或GPRS");
		}
	}
	
	public void url(String param) {
		Log.d(TAG, param);
		IntentUtil.openUrl(activity, param);
	}
	
}
