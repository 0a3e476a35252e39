/*
 * Same handler as GuideConfirmListener, but it stores "true" when clicked.
 */
package ixritra.QQThemeUpdate;

import android.app.Activity;

/**
 * 不再提示：不再显示使用说明
 */
public class GuideDismissListener extends GuideConfirmListener {

	public GuideDismissListener(Activity activity) {
		super(activity, "true");
	}
}
