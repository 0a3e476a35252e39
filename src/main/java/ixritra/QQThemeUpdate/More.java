package ixritra.QQThemeUpdate;

import android.os.Bundle;
import android.view.View;

import ixritra.app.BaseActivity;
import ixritra.net.UpgradeTask;
import ixritra.ui.AlertUtil;
import ixritra.ui.HelpUtil;
import ixritra.util.ActivityUtil;

import net.youmi.android.offers.OffersManager;

/**
 * 更多
 * 
 */
public class More extends BaseActivity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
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

		View v = this.findViewById(R.id.offers);
		v.setVisibility(View.VISIBLE);
		v.setOnClickListener(this);

	}

	public void onFeedback(View view) {

		ActivityUtil.startActivity(this, Feedback.class);

	}

	public void onHelp(View view) {

		HelpUtil.showHelp(this);

	}

	public void onTeam(View view) {

		AlertUtil
				.showAlertWithIcon(
						this,
						R.drawable.ic_launcher,
						"",
						"");

	}

	public void onUpgrade(View view) {

		new UpgradeTask(this).start();

	}

	public void onUse(View view) {
		AlertUtil
				.showAlert(
						this,
						"",
						"");

	}

}
