/*
 * Static builders for alert dialogs: a message with the default title or a given one, an icon
 * dialog, and a two-button confirm. Each is shown at once and needs a context that can host a
 * dialog.
 */
package net.selnedex.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;

/**
 * 常用对话框
 */
public class DialogUtil {

	public static void showMessage(Context context, String title, String msg) {
		// A null positive listener means the button only closes the dialog.
		new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", null).show();
	}

	public static void showMessage(Context context, String msg) {
		// Uses the same default title as the confirm dialog.
		showMessage(context, "提示", msg);
	}

	public static void showImageDialog(Context context, int icon, boolean cancelable, String title, String msg) {
		new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(msg)
				.setCancelable(cancelable).setPositiveButton("确定", null).show();
	}

	/**
	 * 确认对话框
	 */
	public static void showConfirm(Context context, String msg, String ok, String cancel,
			OnClickListener okListener, OnClickListener cancelListener) {
		// Either listener may be null, and that button then only closes the dialog.
		new AlertDialog.Builder(context).setTitle("提示").setMessage(msg)
				.setPositiveButton(ok, okListener).setNegativeButton(cancel, cancelListener).show();
	}
}
