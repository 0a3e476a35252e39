/* Stand-in for the youmi offers SDK (no registry serves it): plain, only the members the app calls. */
package net.youmi.android.offers;

public enum OffersAdSize { SIZE_MATCH_SCREENx60 }
