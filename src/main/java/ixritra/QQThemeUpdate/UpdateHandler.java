/*
 * Acts on UpdateCheckThread's codes on the looper of the thread that built it. Code 5 opens an
 * update dialog from the Bundle's title, log and URL. Code 6 puts the message text into the
 * activity's marquee view, and other codes are ignored.
 */
package ixritra.QQThemeUpdate;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import ixritra.ui.UpdateDialog;
import ixritra.view.MarqueeView;

/**
 * 升级检测处理器
 * 
 */
class UpdateHandler extends Handler {

	final UpdateCheckThread updateCheckThread;

	UpdateHandler(UpdateCheckThread task) {
		this.updateCheckThread = task;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 5:
			Bundle bundle = (Bundle) msg.obj;
			UpdateDialog.show(updateCheckThread.activity, bundle.get("title").toString(), bundle
					.get("log").toString(), bundle.get("url").toString());
			break;

		case 6:
			MarqueeView messageView = (MarqueeView) updateCheckThread.activity
					.findViewById(R.id.message);
			// The null check lets this run for activities whose layout has no message view.
			if (messageView != null) {
				messageView.setText(msg.obj.toString());
			}
			break;
		}
		super.handleMessage(msg);
	}

}
