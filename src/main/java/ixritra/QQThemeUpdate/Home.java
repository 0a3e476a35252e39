/*
 * Home tab. Each theme button reads a theme name from string resources and starts a
 * ThemeApplyThread. The custom-theme button only shows a notice, and onPoints reports the
 * offers-point balance together with the costs taken from NativeUtil.
 */
package ixritra.QQThemeUpdate;

import android.os.Bundle;
import android.view.View;

import ixritra.util.NativeUtil;

import net.selnedex.app.BaseActivity;
import net.selnedex.ui.DialogUtil;

import net.youmi.android.offers.PointsManager;

/**
 * 首页
 * 
 */
public class Home extends BaseActivity {

	public void onAll(View view) {

		String name = getResources().getString(R.string.qq_theme_config_all);

		new ThemeApplyThread(this, name).start();
	}

	public void onClassic(View view) {

		String name = getResources()
				.getString(R.string.qq_theme_config_classic);

		new ThemeApplyThread(this, name).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.tab_home);
	}

	public void onCustom(View view) {

		DialogUtil.showMessage(this, "本软件暂不开放自定义主题功能，敬请期待另一软件：QQ主题个性化");
	}

	public void onNew(View view) {

		String name = getResources().getString(R.string.qq_theme_config_new);

		new ThemeApplyThread(this, name).start();
	}

	public void onOfficial(View view) {

		String name = getResources()
				.getString(R.string.qq_theme_config_official);

		new ThemeApplyThread(this, name).start();
	}

	/**
	 * The quoted cost of a full update is twice the spend value. For example, with a spend value
	 * of 20 the dialog quotes 40 for a full update and 20 for other themes. ThemeApplyThread
	 * itself compares the balance only with the single spend value and skips that check for the
	 * official theme.
	 */
	public void onPoints(View view) {
		int points = PointsManager.getInstance(Home.this).queryPoints();

		int pa = NativeUtil.getPointsForAward();

		int ps = NativeUtil.getPointsForSpend();

		DialogUtil.showMessage(this, "", "\t当前剩余积分为" + points + "个。" + "更新完整主题将花费"
				+ (ps * 2) + "个积分，" + "更新其他主题（腾讯官方主题除外）" + "将花费" + ps
				+ "个积分。如果积分不够用，可以每日启动本软件来获得" + pa + "");
	}

}
