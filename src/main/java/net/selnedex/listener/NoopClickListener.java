/*
 * Dialog button listener that does nothing, so the button only closes the dialog.
 */
package net.selnedex.listener;

import android.content.DialogInterface;

/**
 * 对话框按钮：什么也不做
 */
public class NoopClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
