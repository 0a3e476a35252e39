/*
 * Turns FetchThread's message codes into UI work on the looper of the thread that built it. Code 0
 * sets the dialog message and records an analytics event with the device ID. Code 1 closes the
 * dialog and shows the downloaded text. Code 2 closes it, shows a dialog and logs the error.
 */
package ixritra.QQThemeUpdate;

import android.os.Handler;
import android.os.Message;

import com.tendcloud.tenddata.TCAgent;

import ixritra.util.LogUtil;

import net.selnedex.device.AppEnvironment;
import net.selnedex.ui.DialogUtil;

/**
 * 抓取处理器
 * 
 */
class FetchHandler extends Handler {

	final FetchThread fetchTask;

	FetchHandler(FetchThread task) {
		this.fetchTask = task;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 0:
			fetchTask.progressDialog
					.setMessage("");
			TCAgent.onEvent(fetchTask.activity, "",
					AppEnvironment.getDeviceId(fetchTask.activity));
			break;

		case 1:
			fetchTask.progressDialog.cancel();

			DialogUtil.showMessage(fetchTask.activity, msg.obj.toString());

			break;

		case 2:
			fetchTask.progressDialog.cancel();

			DialogUtil.showMessage(fetchTask.activity, "");

			LogUtil.warn(msg.obj.toString());

			break;
		}
		super.handleMessage(msg);
	}

}
