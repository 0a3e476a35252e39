/* Stand-in for the youmi offers SDK (no registry serves it): plain, only the members the app calls. */
package net.youmi.android.offers;

import android.content.Context;

public class OffersManager {
	private static OffersManager instance;
	private boolean wallShown;

	public static synchronized OffersManager getInstance(Context context) {
		if (instance == null) {
			instance = new OffersManager();
		}
		return instance;
	}

	public void init() {
	}

	/** There is no offers wall here: it only notes that it was asked for. */
	public void showOffersWall() {
		wallShown = true;
	}

	public boolean isWallShown() {
		return wallShown;
	}
}
