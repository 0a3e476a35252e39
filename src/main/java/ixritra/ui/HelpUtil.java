/*
 * Shows a titled message dialog whose help text comes from NativeUtil.getHelpContent.
 */
package ixritra.ui;

import android.app.Activity;

import ixritra.util.NativeUtil;

import net.selnedex.ui.DialogUtil;

public class HelpUtil {

	public static void showHelp(Activity activity) {
		DialogUtil.showMessage(activity, "使用帮助", NativeUtil.getHelpContent());
	}
}
