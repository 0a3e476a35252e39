/*
 * Tab screen listing theme categories. On creation it inflates its layout and adds a screen-wide
 * offers banner to the advert container. Each category handler reads that category's name from
 * string resources and starts a ThemeApplyThread with it, so the theme work runs off the UI
 * thread.
 */
package ixritra.QQThemeUpdate;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.selnedex.app.BaseActivity;

import net.youmi.android.offers.OffersAdSize;
import net.youmi.android.offers.OffersBanner;

/**
 * 分类
 * 
 */
public class Category extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.tab_category);

		OffersBanner banner = new OffersBanner(this,
				OffersAdSize.SIZE_MATCH_SCREENx60);

		// The container is made visible and sized to full parent width and content height before
		// the banner is added as its child.
		RelativeLayout content = (RelativeLayout) findViewById(R.id.advert);
		content.setVisibility(View.VISIBLE);
		content.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		content.addView(banner);

	}

	/**
	 * Each category handler works the same way. The resource string becomes the theme name, which
	 * ThemeApplyThread passes to NetUtil.download and also compares with the official and
	 * all-themes names to choose its result code.
	 */
	public void onFemale(View view) {

		String name = getResources().getString(
				R.string.qq_theme_config_category_female);

		new ThemeApplyThread(this, name).start();
	}

	public void onKatong(View view) {

		String name = getResources().getString(
				R.string.qq_theme_config_category_katong);

		new ThemeApplyThread(this, name).start();
	}

	public void onLandscape(View view) {

		String name = getResources().getString(
				R.string.qq_theme_config_category_landscape);

		new ThemeApplyThread(this, name).start();
	}

	public void onLove(View view) {

		String name = getResources().getString(
				R.string.qq_theme_config_category_love);

		new ThemeApplyThread(this, name).start();
	}

	public void onMale(View view) {

		String name = getResources().getString(
				R.string.qq_theme_config_category_male);

		new ThemeApplyThread(this, name).start();
	}

	public void onOther(View view) {

		String name = getResources().getString(
				R.string.qq_theme_config_category_other);

		new ThemeApplyThread(this, name).start();
	}

}
