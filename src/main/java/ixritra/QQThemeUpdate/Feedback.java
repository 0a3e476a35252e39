/*
 * Feedback form screen. onSubmit reads the content and contact fields and rejects either one with
 * a dialog when it is blank. It then builds a query on the feedback address from NativeUtil that
 * carries the URL-encoded text, the app name and version, and the Base64-encoded phone number and
 * IMSI. FetchThread downloads that URL in the background, and FetchHandler shows the reply.
 */
package ixritra.QQThemeUpdate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import ixritra.info.AppInfo;
import ixritra.util.EncodeUtil;
import ixritra.util.NativeUtil;

import net.selnedex.app.BaseActivity;
import net.selnedex.device.AppEnvironment;
import net.selnedex.ui.DialogUtil;

/**
 * 反馈
 * 
 */
public class Feedback extends BaseActivity {

	public void onBack(View view) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.feedback);
	}

	public void onSubmit(View view) {

		TextView contentView = (TextView) this
				.findViewById(R.id.feedback_content);

		TextView contactView = (TextView) this
				.findViewById(R.id.feedback_contact);

		try {
			// The text is trimmed before encoding, so input made only of spaces encodes to an
			// empty string and is rejected.
			String content = URLEncoder.encode(contentView.getText().toString()
					.trim(), "UTF-8");

			if (content.equals("")) {

				DialogUtil.showMessage(this, "反馈的内容还没填哦！");

				return;
			}

			String contact = URLEncoder.encode(contactView.getText().toString()
					.trim(), "UTF-8");

			if (contact.equals("")) {

				DialogUtil.showMessage(this, "联系方式还没填哦！");

				return;
			}

			AppInfo appinfo = new AppInfo(this);
			AppEnvironment telephonyInfo = new AppEnvironment(this);

			// The app name and version are appended right after the content value, so they travel
			// inside the content parameter rather than as a separate one.
			String appInfo = URLEncoder.encode(""
					+ appinfo.getAppName()
					+ ""
					+ appinfo.getAppVersion()
					+ "", "UTF-8");

			String phone = EncodeUtil.encodeBase64(telephonyInfo
					.getPhoneNumber());

			String url = NativeUtil.getFeedbackUrl();

			url += "?content=" + content + appInfo + "&contact=" + contact
					+ "&phone=" + phone + "&imsi="
					+ EncodeUtil.encodeBase64(telephonyInfo.getImsi());

			new FetchThread(this, url).start();

		} catch (UnsupportedEncodingException e) {

			// Java requires every platform to support UTF-8, so this branch only reports the
			// exception text.
			DialogUtil.showMessage(this, "" + e.toString());
		}
	}
}
