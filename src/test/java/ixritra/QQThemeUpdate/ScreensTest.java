/*
 * Robolectric tests that run the main set of activities through their real lifecycle, handlers and
 * dialogs against stub.ThemeServer: splash, tabs, the liked list, the category web page, the
 * remote and local lists, custom and feedback. setUp makes AsyncTasks run inline and starts the
 * server, and the server's feedback list is emptied before each test. Results of AsyncTasks or
 * posted UI work appear after idle(); results of plain threads are awaited with until or
 * untilMessage. started() pops one intent at a time, so an intent left unread shifts every later
 * assertion in the same test.
 */
package ixritra.QQThemeUpdate;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static ixritra.QQThemeUpdate.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.security.Permission;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import net.selnedex.util.PrefUtil;
import stub.ThemeServer;

/** The program's screens, each job through the real activities. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void start() throws Exception {
		setUp();
		synchronized (ThemeServer.feedback) {
			ThemeServer.feedback.clear();
		}
	}

	@Test
	public void launchCleansOldApksShowsCopyrightThenStartsMain() throws Exception {
		// Splash setup must delete the 0.9 apk and keep the 2.0 one.
		File old = storage("ixritra.QQThemeUpdate_0.9.apk"), newer = storage("ixritra.QQThemeUpdate_2.0.apk");
		old.getParentFile().mkdirs();
		old.createNewFile();
		newer.createNewFile();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertFalse(old.exists());
		assertTrue(newer.exists());
		ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(((TextView) root.getChildAt(1)).getText().toString().startsWith("[stand-in] Copyright"));
		// Nothing is started before the delay; after 3.5 seconds of looper time MainActivity must
		// be started and the splash finishing.
		assertNull(started());
		ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void launchRefusesANonArmDevice() {
		// The static Build field is set by reflection, and the refusal dialog quotes the ABI back
		// inside quotation marks.
		ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86");
		Robolectric.buildActivity(SplashActivity.class).setup();
		assertTrue(message().contains("“x86”"));
		// Four seconds is past the splash delay used above, so a null here shows the refusal also
		// stops the move to the main screen.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertNull(started());
	}

	@Test
	public void mainShowsTabsGuideMessageAndUpdate() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost tabs = main.findViewById(android.R.id.tabhost);
		assertEquals(3, tabs.getTabWidget().getTabCount());
		// The default tab has this tag and hosts CategoryActivity.
		assertEquals("主题仓库", tabs.getCurrentTabTag());
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof CategoryActivity);
		// The guide's negative button stores guideHide as "true", and the last lines of the test
		// rely on that: a new MainActivity then shows no guide.
		click(shown("使用说明"), BUTTON_NEGATIVE);
		assertEquals("true", PrefUtil.getString(main, "qqtheme_config", "guideHide"));
		// The update check finishes on another thread, so the new-version dialog is awaited.
		untilMessage("[stand-in] 新版本");
		TextView marquee = main.findViewById(R.id.message);
		until(() -> marquee.getText().toString().contains("[stand-in] 新主题"));
		marquee.performClick();
		assertTrue(message().contains("新主题上线了"));
		// The positive button must start a VIEW intent whose data string is a prefix of the server
		// URL.
		click(BUTTON_POSITIVE);
		Intent view = started();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(ThemeServer.URL.startsWith(view.getDataString()));
		// Marquee text with no link is shown as-is in a dialog, so the message equals the text.
		marquee.setText("没有网址");
		marquee.performClick();
		assertEquals("没有网址", message());
		ShadowDialog.reset();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNull(shown("使用说明"));
	}

	@Test
	public void mainMenu() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf((android.app.Activity) main).clickMenuItem(1);
		assertTrue(message().contains("[stand-in] Copyright"));
		shadowOf((android.app.Activity) main).clickMenuItem(5);
		assertTrue(message().contains("QQ交流群"));
		shadowOf((android.app.Activity) main).clickMenuItem(2);
		untilMessage("[stand-in] 新版本");
		// Pops one pending intent, if any, so the next started() belongs to item 4.
		started();
		shadowOf((android.app.Activity) main).clickMenuItem(4);
		// Item 4 starts a chooser that carries the SEND intent in EXTRA_INTENT; the shared text
		// must hold a download link on the server.
		Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(ThemeServer.URL + "/download/"));
		shadowOf((android.app.Activity) main).clickMenuItem(6);
		assertEquals(FeedbackActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void exitFinishesEveryActivity() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("确定要退出吗？", message());
		shadowOf((android.app.Activity) main).clickMenuItem(100);
		SecurityManager before = System.getSecurityManager();
		// Exiting reaches System.exit. This manager turns that exit into a SecurityException so
		// the test JVM keeps running, and it allows every other permission check, including
		// restoring the previous manager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			click(BUTTON_POSITIVE);
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(main.isFinishing());
		// The tab activity under this tag must be finishing as well as Main.
		assertTrue(main.getLocalActivityManager().getActivity("我的最爱").isFinishing());
	}

	private static ThemeListAdapter adapter(ListView list) {
		// The list carries extra rows such as a footer, so getAdapter returns a
		// HeaderViewListAdapter and the ThemeListAdapter is unwrapped from it.
		return (ThemeListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	@Test
	public void homeListsLikedThemesByPages() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// With no liked themes saved, the list view is not present in the layout.
		assertNull(home.findViewById(R.id.list_theme_like));
		for (int i = 1; i <= 6; i++) {
			ThemeDao.save(app, new ThemeItem("t" + i, "主题" + i, ThemeServer.URL + "/covers/t" + i + ".png", "u"));
		}
		// A new HomeActivity sees the six saved themes; its first page holds five of them.
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		idle();
		ListView list = home.findViewById(R.id.list_theme_like);
		assertEquals(5, adapter(list).getCount());
		// First 0 plus 6 visible reaches the total of 6, so the scroll counts as at the bottom,
		// and going idle loads the next page: 6 themes.
		home.onScroll(list, 0, 6, 6);
		home.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		idle();
		assertEquals(6, adapter(list).getCount());
		home.onScroll(list, 2, 5, 7);
		home.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Position 6 lies just past the six themes in the wrapped adapter, and its view must be
		// visible after this second scroll.
		assertEquals(View.VISIBLE, list.getAdapter().getView(6, null, list).getVisibility());
		// The first click loads the cover; a second click opens a dialog whose negative button
		// deletes the theme, leaving 5 with t2 first.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		idle();
		assertNotNull(adapter(list).getTheme(0).getCover());
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		click(BUTTON_NEGATIVE);
		assertEquals(5, ThemeDao.countThemes(app));
		assertEquals("t2", adapter(list).getTheme(0).getId());
		File qq = qqFile(QQ45);
		// onGenerate writes the five liked themes into the QQ 4.5 list file.
		home.onGenerate(null);
		idle();
		assertEquals(5, ThemeParser.parseFile(qq.getPath()).size());
	}

	@Test
	public void categoryPageAndItsBridge() throws Exception {
		CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		WebView web = category.findViewById(R.id.theme_category_content);
		// On creation the web view loads the category page from the server.
		assertEquals(ThemeServer.URL + "/category.html", shadowOf(web).getLastLoadedUrl());
		// The page reaches the activity through the JavaScriptBridge registered under this name.
		JavaScriptBridge bridge = (JavaScriptBridge) shadowOf(web).getJavascriptInterface("selnedex");
		bridge.themeList(ThemeServer.URL + "/themes/list-love.xml");
		// Without a QQ list file the bridge asks for QQ4.2 or QQ4.5 and starts nothing; once the
		// 4.2 file exists, the same call starts the remote list.
		assertTrue(message().contains("QQ4.2或QQ4.5"));
		assertNull(started());
		qqFile(QQ42);
		bridge.themeList(ThemeServer.URL + "/themes/list-love.xml");
		Intent list = started();
		assertEquals(ThemeRemoteListActivity.class.getName(), list.getComponent().getClassName());
		// The bridge's url call must open the link with a VIEW intent.
		bridge.url("http://example.invalid/x");
		assertEquals(Intent.ACTION_VIEW, started().getAction());
		category.onScan(null);
		assertEquals(ThemeLocalListActivity.class.getName(), started().getComponent().getClassName());
		// With no active network, a new CategoryActivity shows the network toast and loads no URL.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		category = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络不给力"));
		assertNull(shadowOf((WebView) category.findViewById(R.id.theme_category_content)).getLastLoadedUrl());
	}

	@Test
	public void remoteListLoadsLikesAndGenerates() throws Exception {
		ThemeRemoteListActivity none = Robolectric.buildActivity(ThemeRemoteListActivity.class).setup().get();
		// Without the remoteUrl extra the activity toasts the source error and finishes.
		assertEquals("服务端主题配置源错误！", ShadowToast.getTextOfLatestToast());
		assertTrue(none.isFinishing());
		Intent intent = new Intent(app, ThemeRemoteListActivity.class).putExtra("remoteUrl", ThemeServer.URL + "/themes/list-love.xml");
		ThemeRemoteListActivity remote = Robolectric.buildActivity(ThemeRemoteListActivity.class, intent).setup().get();
		idle();
		ListView list = remote.findViewById(R.id.list_theme_remote);
		ThemeListAdapter themes = (ThemeListAdapter) list.getAdapter();
		assertEquals(3, themes.getCount());
		assertEquals("list-love 1", themes.getTheme(0).getName());
		// The first click loads the item; a second click opens a dialog whose positive button
		// saves the theme as liked.
		list.performItemClick(themes.getView(0, null, list), 0, 0);
		idle();
		list.performItemClick(themes.getView(0, null, list), 0, 0);
		click(BUTTON_POSITIVE);
		assertEquals("list-love-1", ThemeDao.getAllThemes(app).get(0).getId());
		// onUpdate must replace the list's adapter with a new instance.
		remote.onUpdate(null);
		idle();
		assertTrue(list.getAdapter() != themes);
		File qq = qqFile(QQ45, "x", "y");
		// Generate replaces QQ's x and y entries, so list-love-1 becomes the first entry.
		remote.onGenerate(null);
		idle();
		assertEquals("list-love-1", ThemeParser.parseFile(qq.getPath()).get(0).getId());
	}

	@Test
	public void localListShowsAndDeletesQQsThemes() throws Exception {
		File qq = qqFile(QQ45, "a", "b");
		ThemeLocalListActivity local = Robolectric.buildActivity(ThemeLocalListActivity.class).setup().get();
		idle();
		ListView list = local.findViewById(R.id.list_theme_local);
		assertEquals(2, list.getAdapter().getCount());
		// A null view is enough here; the negative button then deletes entry a from QQ's file,
		// leaving b.
		list.performItemClick(null, 0, 0);
		click(BUTTON_NEGATIVE);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("b", ThemeParser.parseFile(qq.getPath()).get(0).getId());
		// Rewriting QQ's file with three ids and calling onScan must re-read it.
		qqFile(QQ45, "a", "b", "c");
		local.onScan(null);
		idle();
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void customShowsInDevelopment() {
		Robolectric.buildActivity(CustomActivity.class).setup().get().onPickMainBackground(null);
		assertTrue(message().contains("该功能还在开发中"));
	}

	@Test
	public void feedbackSendsContentWithDeviceAndPhone() throws Exception {
		phone();
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		feedback.onSubmit(null);
		assertEquals("反馈的内容还没填哦！", ShadowToast.getTextOfLatestToast());
		((TextView) feedback.findViewById(R.id.feedback_content)).setText("很好用");
		((TextView) feedback.findViewById(R.id.feedback_contact)).setText("qq 10000");
		feedback.onSubmit(null);
		untilMessage("感谢反馈");
		Map<String, String> got = ThemeServer.feedback.get(0);
		assertEquals(1, ThemeServer.feedback.size());
		// The content gets the device model appended in brackets, while the phone number and IMSI
		// are sent unencoded.
		assertEquals("很好用【" + Build.MODEL + "】", got.get("content"));
		assertEquals("qq 10000", got.get("contact"));
		assertEquals("13800138000", got.get("phone"));
		assertEquals("460001234567890", got.get("imsi"));
	}
}
