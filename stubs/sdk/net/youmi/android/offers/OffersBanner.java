/* Stand-in for the youmi offers SDK (no registry serves it): plain, only the members the app calls. */
package net.youmi.android.offers;

import android.content.Context;
import android.view.View;

/** A plain view where the offers banner would be. */
public class OffersBanner extends View {
	/**
	 * Ignores size, so no offers banner is fetched or drawn, unlike the SDK's OffersBanner.
	 */
	public OffersBanner(Context context, OffersAdSize size) {
		super(context);
	}
}
