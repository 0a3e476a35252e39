/*
 * Tests call setUp before anything else. storage and qqFile place files under Robolectric's
 * external storage, where the app looks for QQ's theme list. The dialog helpers read Robolectric's
 * record of shown dialogs, newest last, and started pops the application's queue of started
 * intents. until alternates short sleeps with draining the main looper, so work done on plain
 * threads that then posts to the UI thread becomes visible.
 */
package ixritra.QQThemeUpdate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import ixritra.file.FileCopier;

/** What the tests share: QQ's list file, the main looper, dialogs, started activities. */
class TestSupport {
	/**
	 * Relative to external storage; although its directory says 4.3, ThemesTest expects
	 * QQInstallChecker to report 4.5 once this file exists.
	 */
	static final String QQ45 = "Tencent/MobileQQ/theme_pkg/qqtheme_android_4.3/QQThemePkgConfig.xml";
	static final String QQ42 = "Tencent/MobileQQ/theme_pkg/4.2/QQThemePkgConfig.xml";

	/** AsyncTasks run at once; the server stand-in runs. */
	static void setUp() throws Exception {
		// execute() then runs the background half on the calling thread; what it posts back
		// appears once the main looper is idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		stub.ThemeServer.start();
	}

	static File storage(String name) {
		return new File(Environment.getExternalStorageDirectory(), name);
	}

	/** Makes QQ's list file (an installed QQ) holding themes with these ids. */
	static File qqFile(String path, String... ids) throws Exception {
		StringBuilder xml = new StringBuilder("<themes>");
		for (String id : ids) {
			// Ids go in unescaped, so they must not contain quotes, angle brackets or ampersands;
			// each theme gets a name built from its id, a cover URL on the server and the url "u".
			xml.append("<theme id=\"" + id + "\" name=\"主题" + id + "\" cover=\"" + stub.ThemeServer.URL + "/covers/" + id
					+ ".png\" url=\"u\"/>");
		}
		File file = storage(path);
		// With no ids the file holds an empty themes element, which still counts as an installed
		// QQ.
		FileCopier.writeFile(file.getPath(), xml.append("</themes>").toString());
		return file;
	}

	static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/** The phone's number and IMSI, readable by the app. */
	static void phone() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
				"android.permission.READ_PHONE_NUMBERS");
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setLine1Number("13800138000");
		shadowOf(tm).setSubscriberId("460001234567890");
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (the work of a plain Thread). */
	static void until(BooleanSupplier condition) throws InterruptedException {
		// At most 250 rounds of 20 ms, about 5 seconds; the condition is tested before the first
		// sleep, so one that already holds returns at once.
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle();
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static String message() {
		AlertDialog d = dialog();
		// Null when no dialog has been shown yet.
		return d == null ? null : shadowOf(d).getMessage().toString();
	}

	/** The newest dialog shown that says this, or null. */
	static AlertDialog shown(String part) {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// Searches from the end of the list, so the newest matching dialog wins.
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i) instanceof AlertDialog && shadowOf((AlertDialog) dialogs.get(i)).getMessage().toString().contains(part)) {
				return (AlertDialog) dialogs.get(i);
			}
		}
		return null;
	}

	/** Waits for a dialog that says this. */
	static AlertDialog untilMessage(String part) throws InterruptedException {
		until(() -> shown(part) != null);
		// Searched again after the wait to return the newest match.
		return shown(part);
	}

	static void click(int button) {
		click(dialog(), button);
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling afterwards runs whatever the button's handler posted.
		idle();
	}

	static Intent started() {
		// Removes the intent from the queue; null when nothing more was started.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
