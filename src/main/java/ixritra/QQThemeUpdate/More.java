/*
 * More tab. It registers the offers-wall button with this activity's onClick. It also provides
 * view handlers that open the feedback screen, the help and team/usage dialogs, and a manual
 * upgrade check through UpdateChecker.
 */
package ixritra.QQThemeUpdate;

import android.os.Bundle;
import android.view.View;

import ixritra.ui.HelpUtil;

import net.selnedex.app.BaseActivity;
import net.selnedex.ui.DialogUtil;
import net.selnedex.util.IntentUtil;
import net.selnedex.web.UpdateChecker;

import net.youmi.android.offers.OffersManager;

/**
 * 更多
 * 
 */
public class More extends BaseActivity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// onCreate registers only the offers view with this listener, so any other ID falls
		// through.
		switch (v.getId()) {
		case R.id.offers:
			// 调用展示有米积分墙
			OffersManager.getInstance(this).showOffersWall();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.tab_more);

		// The offers button is made visible at runtime before the listener is attached.
		View v = this.findViewById(R.id.offers);
		v.setVisibility(View.VISIBLE);
		v.setOnClickListener(this);

	}

	public void onFeedback(View view) {

		IntentUtil.startActivity(this, Feedback.class);

	}

	public void onHelp(View view) {

		HelpUtil.showHelp(this);

	}

	public void onTeam(View view) {

		DialogUtil
				.showImageDialog(
						this,
						R.drawable.ic_launcher, false,
						"",
						"");

	}

	public void onUpgrade(View view) {

		new UpdateChecker(this).start();

	}

	public void onUse(View view) {
		DialogUtil
				.showMessage(
						this,
						"",
						"");

	}

}
