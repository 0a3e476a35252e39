/*
 * Shows a dialog whose positive button opens the given URL through IntentUtil.openUrl and whose
 * negative button only closes it.
 */
package net.selnedex.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import net.selnedex.util.IntentUtil;

/**
 * 带网址的消息对话框
 */
public class LinkDialogUtil {

	/**
	 * activity and url are final so that the anonymous listener can capture them.
	 */
	public static void showLinkDialog(final Activity activity, String title, String msg, final String url,
			String ok, String cancel) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
				.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						IntentUtil.openUrl(activity, url);
					}
				}).setNegativeButton(cancel, null).show();
	}
}
