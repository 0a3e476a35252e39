package ixritra.QQThemeUpdate;

import android.os.Handler;
import android.os.Message;

import com.tendcloud.tenddata.TCAgent;

import ixritra.info.TelephonyInfo;
import ixritra.ui.DialogUtil;
import ixritra.util.LogUtil;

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
					TelephonyInfo.getDeviceId(fetchTask.activity));
			break;

		case 1:
			fetchTask.progressDialog.cancel();

			DialogUtil.showResult(fetchTask.activity, msg.obj.toString());

			break;

		case 2:
			fetchTask.progressDialog.cancel();

			DialogUtil.showResult(fetchTask.activity, "");

			LogUtil.warn(msg.obj.toString());

			break;
		}
		super.handleMessage(msg);
	}

}
