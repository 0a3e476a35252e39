/*
 * Collects feedback text and a contact entry, URL-encodes both, appends the device model, and
 * sends everything as a query string on a background FetchThread. The submit button calls
 * onSubmit, and the back button simply closes the screen.
 */
package ixritra.QQThemeUpdate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.selnedex.app.BaseActivity;
import net.selnedex.util.Logger;
import net.selnedex.util.NativeUtil;
import net.selnedex.ui.ToastUtil;
import net.selnedex.device.AppEnvironment;
import net.selnedex.device.DeviceInfo;

/**
 * 反馈意见
 */
public class FeedbackActivity extends BaseActivity {
	
	public void onBack(View view) {
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
	}
	
	public void onSubmit(View view) {
		TextView content = (TextView) findViewById(R.id.feedback_content);
		TextView contact = (TextView) findViewById(R.id.feedback_contact);
		
		//获取反馈内容
		String strContent = content.getText().toString().trim();
		try {
			// If encoding fails, the trimmed raw text is kept and the error is only logged.
			strContent = URLEncoder.encode(strContent, "UTF-8");
		} catch(UnsupportedEncodingException e) {
			Logger.log(e);
		}
		
		// Encoding maps empty to empty, and whitespace-only input was trimmed to empty, so blank
		// feedback is still caught here.
		if(strContent.equals("")) {
			ToastUtil.show(this, "反馈的内容还没填哦！");
		} else {
			//获取联系方式
			String strContact = contact.getText().toString().trim();
			try {
				strContact = URLEncoder.encode(strContact, "UTF-8");
			} catch(UnsupportedEncodingException e) {
				Logger.log(e);
			}
			
			//获取设备型号
			DeviceInfo device = new DeviceInfo(this);
			
			//获取IMSI和号码
			AppEnvironment env = new AppEnvironment(this);
			
			// The model is wrapped in brackets and appended to content that is already encoded; if
			// encoding fails, it is appended unencoded. The phone number and IMSI from
			// AppEnvironment go into the query exactly as returned.
			try {
				strContent += URLEncoder.encode("【" + device.getModel() + "】", "UTF-8");
			} catch(UnsupportedEncodingException e) {
				strContent += "【" + device.getModel() + "】";
				Logger.log(e);
			}

			//构造提交查询URL
			String url = NativeUtil.getFeedbackUrl() + String.format("?content=%s&contact=%s&phone=%s&imsi=%s", 
					strContent, strContact, env.getPhoneNumber(), env.getImsi());
			
			//执行提交查询操作
			new FetchThread(this, url).start();
		}
	}

}
