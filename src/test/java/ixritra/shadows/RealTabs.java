/*
 * A shadow with no @Implementation methods lets every call reach the real framework method, so
 * only the SDK sandbox check is replaced. That check answers false from SDK 34 on, so any intent
 * counts as an ordinary activity intent.
 */
package ixritra.shadows;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost, TabSpec and ActivityGroup shadows fake the tabs, so no tab's activity
 * is created. These shadows (robolectric.properties) put the real framework code back.
 */
public class RealTabs {

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ShadowActivity {
	}

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", minSdk = 34,
			isInAndroidSdk = false)
	public static class RealSdkSandboxActivityAuthority {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
