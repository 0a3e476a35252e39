/*
 * Shows the custom theme screen; its background-pick button handler only pops up a notice dialog
 * and changes nothing.
 */
package ixritra.QQThemeUpdate;

import android.os.Bundle;
import android.view.View;

import net.selnedex.app.BaseActivity;
import net.selnedex.ui.DialogUtil;

/**
 * 自制主题
 */
public class CustomActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.theme_custom_main_background);
	}
	
	public void onPickMainBackground(View view) {
		DialogUtil.showMessage(this, "温馨提示", "该功能还在开发中，敬请关注软件内的公告及QQ群公告！");
	}

}
