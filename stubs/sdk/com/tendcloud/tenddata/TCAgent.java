/* Stand-in for TalkingData's TCAgent analytics SDK (no registry serves it): plain, reports nothing. */
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
	public static void init(Context context) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}
}
