/*
 * Robolectric tests for the second set of activities: Splash, Main, Home, Category, More and
 * Feedback. They are driven through their public handlers, menus and key events, and the tests
 * check the dialogs, started intents and QQ list files these produce. Before each test the points
 * balance is emptied and the server's feedback list cleared, so every balance and count asserted
 * is absolute. Work that finishes on other threads is awaited with until and untilMessage from
 * TestSupport.
 */
package ixritra.QQThemeUpdate;

import static ixritra.QQThemeUpdate.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ixritra.util.EncodeUtil;
import net.selnedex.app.Global;
import net.youmi.android.offers.OffersBanner;
import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsManager;
import stub.ThemeServer;

/** The older screens, each job through the real activities. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * The PointsManager of the application context; tests award points and read the balance
	 * through it.
	 */
	private final PointsManager points = PointsManager.getInstance(app);

	@Before
	public void start() throws Exception {
		setUp();
		// Spending the whole current balance sets it to zero, so a later awardPoints(20) leaves
		// exactly 20.
		points.spendPoints(points.queryPoints());
		synchronized (ThemeServer.feedback) {
			// Cleared so the size and first entry checked in the feedback test come only from that
			// test's own submit.
			ThemeServer.feedback.clear();
		}
	}

	@Test
	public void splashCleansOldApksThenStartsMain() throws Exception {
		// Splash setup must delete this file before any delay passes; the asserts right after
		// setup depend on that.
		File old = storage("ixritra.QQThemeUpdate_v0.9.apk");
		old.getParentFile().mkdirs();
		old.createNewFile();
		Robolectric.buildActivity(Splash.class).setup();
		assertFalse(old.exists());
		// Advancing 3.5 seconds of main-looper time must pass the splash delay, after which Main
		// is the next started activity.
		ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
		assertEquals(Main.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void mainTabsMessageAndMenu() throws Exception {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		assertEquals(3, ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getTabCount());
		TextView marquee = main.findViewById(R.id.message);
		// The marquee text is filled in by background work, so the test polls rather than
		// asserting at once.
		until(() -> marquee.getText().toString().contains("[stand-in] 新主题"));
		marquee.performClick();
		assertNotNull(shown("[stand-in] 新主题"));
		shadowOf((Activity) main).clickMenuItem(1);
		assertTrue(message().contains("[stand-in] Copyright"));
		// Pops one pending started intent, if any, so the next started() reads the intent item 2
		// produced.
		started();
		shadowOf((Activity) main).clickMenuItem(2);
		assertEquals(Intent.ACTION_CHOOSER, started().getAction());
		shadowOf((Activity) main).clickMenuItem(100);
		assertEquals("确定要退出吗？", message());
		// Clearing the recorded dialogs makes the next message() come only from the back-key
		// press.
		ShadowDialog.reset();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("确定要退出吗？", message());
		main.onMenu(null);
		// onMenu must open the options menu with three items.
		assertEquals(3, shadowOf((Activity) main).getOptionsMenu().size());
		View tab = ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentView();
		// The current tab's content view belongs to the embedded tab activity, so the context of
		// its first child is that activity.
		Activity home = (Activity) ((ViewGroup) tab.findViewById(android.R.id.content)).getChildAt(0).getContext();
		assertTrue(home.isResumed());
		// Destroying Main must destroy the tab activity too and drop it from Global's private
		// activities list, which is read by reflection.
		controller.pause().stop().destroy();
		assertTrue(home.isDestroyed());
		Field activities = Global.class.getDeclaredField("activities");
		activities.setAccessible(true);
		assertFalse(((List<?>) activities.get(Global.getInstance())).contains(home));
	}

	@Test
	public void homeAppliesSetsForPoints() throws Exception {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		File qq = qqFile(QQ45, "mine");
		// The official set costs nothing at a zero balance and is written into QQ's list file, so
		// its second entry becomes official-2.
		home.onOfficial(null);
		untilMessage("official 1、official 2、official 3");
		assertEquals("official-2", ThemeParser.parseFile(qq.getPath()).get(1).getId());
		home.onClassic(null);
		// At zero points the classic set is refused and QQ's file still starts with official-1.
		untilMessage("积分不够用了");
		assertEquals("official-1", ThemeParser.parseFile(qq.getPath()).get(0).getId());
		// Trace: 20 points, classic leaves 15 (cost 5), then all leaves 5 (cost 10), matching the
		// points message asserted below.
		points.awardPoints(20);
		home.onClassic(null);
		untilMessage("classic 1");
		assertEquals(15, points.queryPoints());
		home.onAll(null);
		untilMessage("all 1");
		assertEquals(5, points.queryPoints());
		// Deleting QQ's list file makes onNew report that QQ was not found.
		qq.delete();
		home.onNew(null);
		untilMessage("没有检测到手机QQ");
		home.onPoints(null);
		assertTrue(message().contains("当前剩余积分为5个。更新完整主题将花费10个积分"));
		home.onCustom(null);
		assertTrue(message().startsWith("本软件暂不开放自定义主题功能"));
	}

	@Test
	public void categoryShowsOffersAndAppliesItsSet() throws Exception {
		Category category = Robolectric.buildActivity(Category.class).setup().get();
		// The advert container's first child must be the OffersBanner placed there on creation.
		assertTrue(((ViewGroup) category.findViewById(R.id.advert)).getChildAt(0) instanceof OffersBanner);
		points.awardPoints(5);
		// Only the QQ 4.2 list file exists, so the love set must be written to that path; 5 points
		// are enough for it.
		File qq = qqFile(QQ42);
		category.onLove(null);
		untilMessage("love 1");
		assertEquals("love-3", ThemeParser.parseFile(qq.getPath()).get(2).getId());
	}

	@Test
	public void moreOpensOffersHelpDialogsUpgradeAndFeedback() throws Exception {
		More more = Robolectric.buildActivity(More.class).setup().get();
		more.findViewById(R.id.offers).performClick();
		assertTrue(OffersManager.getInstance(more).isWallShown());
		more.onHelp(null);
		assertTrue(message().startsWith("[stand-in] 使用帮助"));
		// Counting the shown dialogs first proves that onTeam and onUse each show exactly one new
		// dialog.
		int dialogs = ShadowDialog.getShownDialogs().size();
		more.onTeam(null);
		more.onUse(null);
		assertEquals(dialogs + 2, ShadowDialog.getShownDialogs().size());
		more.onUpgrade(null);
		untilMessage("[stand-in] 新版本");
		more.onFeedback(null);
		assertEquals(Feedback.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void feedbackNeedsContentAndContactThenSendsThem() throws Exception {
		// Grants the phone permissions and sets the number and IMSI that the feedback submission
		// reads.
		phone();
		Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
		feedback.onSubmit(null);
		assertEquals("反馈的内容还没填哦！", message());
		((TextView) feedback.findViewById(R.id.feedback_content)).setText("很好用");
		feedback.onSubmit(null);
		assertEquals("联系方式还没填哦！", message());
		((TextView) feedback.findViewById(R.id.feedback_contact)).setText("qq 10000");
		feedback.onSubmit(null);
		untilMessage("感谢反馈");
		Map<String, String> got = ThemeServer.feedback.get(0);
		assertEquals(1, ThemeServer.feedback.size());
		// A fixed suffix is appended to the typed content, and the phone number and IMSI are sent
		// Base64-encoded through EncodeUtil.
		assertEquals("很好用QQ主题更新1.0", got.get("content"));
		assertEquals("qq 10000", got.get("contact"));
		assertEquals(EncodeUtil.encodeBase64("13800138000"), got.get("phone"));
		assertEquals(EncodeUtil.encodeBase64("460001234567890"), got.get("imsi"));
	}
}
