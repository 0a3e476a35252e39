/* Stand-in for the Baidu mobads SDK (no registry serves it): plain, only the members the app calls. */
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

/** A plain view where the banner would be. */
public class AdView extends View {
	/**
	 * Ignores size and placeId, so no banner ad is requested or drawn, unlike the SDK's AdView.
	 */
	public AdView(Context context, AdSize size, String placeId) {
		super(context);
	}
}
