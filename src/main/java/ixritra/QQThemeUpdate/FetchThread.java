/*
 * Downloads one URL in the background. The constructor shows a progress dialog and creates the
 * handler, so it needs a thread with a looper. The activity and dialog are shared with
 * FetchHandler, and run reports start, result or exception text as codes 0, 1 and 2.
 */
package ixritra.QQThemeUpdate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import ixritra.net.NetUtil;

/**
 * 抓取线程
 * 
 */
@SuppressLint("HandlerLeak")
public class FetchThread extends Thread {

	Activity activity;
	private String url = "";
	private Handler handler;

	protected ProgressDialog progressDialog;

	public FetchThread(Activity activity, String url) {
		this.activity = activity;
		this.url = url;
		// The dialog is shown before start() and is cancelable. The handler dismisses it on codes
		// 1 and 2.
		this.progressDialog = ProgressDialog.show(this.activity, null, "", true, true);
		this.handler = new FetchHandler(this);
	}

	@Override
	public void run() {
		handler.obtainMessage(0).sendToTarget();
		try {
			String result = NetUtil.download(url);
			handler.obtainMessage(1, result).sendToTarget();
		} catch (Exception e) {
			handler.obtainMessage(2, e.toString()).sendToTarget();
		}
	}
}
