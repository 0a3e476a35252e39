/*
 * Drives the app from the command line as a Robolectric test. The activity system property must
 * name an Activity subclass, or the lookup throws and the test fails. Each round advances the main
 * looper's clock by 3.5 seconds, pops the next intent the application started, and, if that intent
 * names a component, builds that activity with it so it becomes the one inspected. The final idle
 * drains posted UI work before the view tree is printed and drawn.
 */
package ixritra.QQThemeUpdate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the activity named by -Dactivity (the launcher's
 * SplashActivity by default) with the server stand-in running, lets the splash time pass, prints the
 * activity then on screen and its texts, and saves its picture to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		stub.ThemeServer.start();
		Activity activity = Robolectric.buildActivity(Class.forName(System.getProperty("activity")).asSubclass(Activity.class)).setup().get();
		// Three rounds allow a chain of up to three hops, such as splash to main; a further hop
		// would not be followed.
		for (int i = 0; i < 3; i++) {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
			Intent next = TestSupport.started();
			if (next != null && next.getComponent() != null) {
				activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			}
			// idleFor advances only looper time, so this real sleep gives work on ordinary threads
			// time to finish before the next round.
			Thread.sleep(500);
		}
		TestSupport.idle();
		View screen = activity.getWindow().getDecorView();
		System.out.println("On screen: " + activity.getClass().getName());
		print(screen);
		if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
			System.out.println("Dialog: " + TestSupport.message());
		}
		// Math.max keeps the bitmap at least 1 by 1, because createBitmap rejects a zero width or
		// height when the decor view was never laid out.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument has no effect here.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Walks the tree depth-first in child order; an invisible or gone view returns before
	 * recursion, so its whole subtree is left out.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
