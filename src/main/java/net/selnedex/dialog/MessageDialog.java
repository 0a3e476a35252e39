/*
 * Shows a titled message with one OK button. With cancelable false, the back key cannot dismiss it
 * and pressing OK finishes the activity; with true, OK only closes the dialog.
 */
package net.selnedex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 消息对话框
 */
public class MessageDialog {

	/**
	 * 显示消息；不可取消的对话框，其按钮会关闭该Activity
	 */
	public static void show(final Activity activity, String msg, final boolean cancelable) {
		new AlertDialog.Builder(activity).setTitle("提示").setMessage(msg).setCancelable(cancelable)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (!cancelable) {
							activity.finish();
						}
					}
				}).show();
	}
}
