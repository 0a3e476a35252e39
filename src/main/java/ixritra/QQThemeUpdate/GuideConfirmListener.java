/*
 * Dialog button handler that stores a fixed string under "guideHide" in the "qqtheme_config"
 * preferences; this class writes "false", and GuideDismissListener reuses it to write "true".
 */
package ixritra.QQThemeUpdate;

import android.app.Activity;
import android.content.DialogInterface;

import net.selnedex.util.PrefUtil;

/**
 * 下次提示：下次启动时再显示使用说明
 */
public class GuideConfirmListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final String guideHide;

	public GuideConfirmListener(Activity activity) {
		this(activity, "false");
	}

	/**
	 * Package-private so that a subclass can choose the stored value.
	 */
	GuideConfirmListener(Activity activity, String guideHide) {
		this.activity = activity;
		this.guideHide = guideHide;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PrefUtil.setString(activity, "qqtheme_config", "guideHide", guideHide);
	}
}
