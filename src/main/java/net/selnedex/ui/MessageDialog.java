/*
 * Asks for confirmation before quitting. Only the exit button acts, by calling finishAllAndExit on
 * the Global instance; cancel only closes the dialog.
 */
package net.selnedex.ui;

import android.app.Activity;
import android.content.DialogInterface;

import net.selnedex.app.Global;

/**
 * 退出确认对话框
 */
public class MessageDialog {

	public static void showExitDialog(Activity activity) {
		DialogUtil.showConfirm(activity, "确定要退出吗？", "退出", "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Global.getInstance().finishAllAndExit();
					}
				}, null);
	}
}
