/*
 * Main tab container. onCreate builds a TabHost backed by a LocalActivityManager that hosts Home,
 * Category and More as embedded activities, and the lifecycle overrides forward resume, pause and
 * destroy to that manager. Each onStart launches an UpdateCheckThread, whose handler may show an
 * upgrade dialog or fill this activity's marquee view. The back key and the options menu both lead
 * to an exit dialog, and the menu also offers about and share.
 */
package ixritra.QQThemeUpdate;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ixritra.view.MarqueeView;

import net.selnedex.app.BaseActivity;
import net.selnedex.ui.AboutDialogUtil;
import net.selnedex.ui.DialogUtil;
import net.selnedex.ui.LinkDialogUtil;
import net.selnedex.ui.MessageDialog;
import net.selnedex.ui.ShareUtil;

/**
 * 主界面
 * 
 */
public class Main extends BaseActivity {

	/**
	 * Owns the embedded tab activities. It is created in onCreate, so the lifecycle forwards rely
	 * on onCreate having run first.
	 */
	private LocalActivityManager localActivityManager;

	/**
	 * Builds one tab indicator from the tabitem layout, with the icon drawn above the label. The
	 * label is also used as the tab tag, and the content is an Intent that starts class c inside
	 * the host.
	 */
	private void addTab(TabHost tabHost, String label, int drawableId,
			int backgroundId, Class c) {

		View view = getLayoutInflater().inflate(R.layout.tabitem, null);

		TextView textView = (TextView) view.findViewById(R.id.tab_item);

		textView.setPadding(3, 3, 3, 3);

		textView.setText(label);

		textView.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);

		textView.setBackgroundResource(backgroundId);

		TabHost.TabSpec spec = tabHost.newTabSpec(label);

		spec.setIndicator(view);

		spec.setContent(new Intent(this, c));

		tabHost.addTab(spec);
	}

	/**
	 * Only the first key-down of back opens the exit dialog, so holding the key does not stack
	 * dialogs. The event still goes to the superclass afterwards.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// 监听返回键
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {

			MessageDialog.showExitDialog(this);
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setTheme(R.style.tab);

		setContentView(R.layout.tabhost);

		TabWidget tabWidget = (TabWidget) this.findViewById(android.R.id.tabs);

		tabWidget.setDividerDrawable(R.drawable.tab_divider);

		TabHost tabHost = (TabHost) this.findViewById(android.R.id.tabhost);

		// With singleMode false, the manager keeps every started tab activity rather than only the
		// current one.
		localActivityManager = new LocalActivityManager(
				this, false);

		// dispatchCreate runs before setup so saved state reaches the child activities. setup with
		// the manager is what lets tabs use Intent content.
		localActivityManager.dispatchCreate(savedInstanceState);

		tabHost.setup(localActivityManager);

		addTab(tabHost, "", R.drawable.tab_home, R.drawable.tab_selector,
				Home.class);

		addTab(tabHost, "", R.drawable.tab_category, R.drawable.tab_selector,
				Category.class);

		addTab(tabHost, "", R.drawable.tab_more, R.drawable.tab_selector,
				More.class);

		// Index 0 is Home, the first tab added above.
		tabHost.setCurrentTab(0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Item IDs 1, 2 and 100 are the values that onOptionsItemSelected branches on.
		menu.add(Menu.NONE, 1, 1, "").setIcon(android.R.drawable.ic_menu_info_details);
		menu.add(Menu.NONE, 2, 2, "").setIcon(android.R.drawable.ic_menu_share);
		menu
				.add(Menu.NONE, 100, 100, "")
				.setIcon(android.R.drawable.ic_menu_close_clear_cancel);

		return super.onCreateOptionsMenu(menu);
	}

	public void onMarquee(View view) {

		String content = ((MarqueeView) view).getText().toString();

		Matcher m = Pattern.compile("", Pattern.CASE_INSENSITIVE).matcher(
				content);

		if (m.find()) {

			LinkDialogUtil.showLinkDialog(this, "", content, m.group(), "", "");

		} else {
			DialogUtil.showMessage(this, "", content);
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == 1) {

			AboutDialogUtil.showAbout(this, R.drawable.ixritra);

		} else if (item.getItemId() == 2) {

			ShareUtil.share(this);

		} else if (item.getItemId() == 100) {

			MessageDialog.showExitDialog(this);

		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Opens the menu built in onCreateOptionsMenu from a view click instead of the menu key.
	 */
	public void onMenu(View view) {
		openOptionsMenu();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwarding keeps the child activities' lifecycle in step with the host. isFinishing
		// tells them whether they are being finished too.
		localActivityManager.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		localActivityManager.dispatchPause(isFinishing());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		localActivityManager.dispatchDestroy(isFinishing());
	}

	@Override
	protected void onStart() {
		super.onStart();
		// This runs on every start, including returns from other screens, so the update check and
		// message fetch can repeat.
		new UpdateCheckThread(this).start();
	}

}
