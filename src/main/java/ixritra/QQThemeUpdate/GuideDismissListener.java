package ixritra.QQThemeUpdate;

import android.app.Activity;
import android.content.DialogInterface;

import net.selnedex.util.PrefUtil;

/**
 * 不再提示：不再显示使用说明
 */
public class GuideDismissListener implements DialogInterface.OnClickListener {
	private final Activity activity;

	public GuideDismissListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PrefUtil.setString(activity, "qqtheme_config", "guideHide", "true");
	}
}
