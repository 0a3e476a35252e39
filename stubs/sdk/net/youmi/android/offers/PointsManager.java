/*
 * Stand-in for the youmi offers SDK's points (a billing service, not rebuilt): it answers 0 points;
 * only a test's own call to awardPoints gives any.
 */
package net.youmi.android.offers;

import android.content.Context;

public class PointsManager {
	private static PointsManager instance;
	private int points;

	public static synchronized PointsManager getInstance(Context context) {
		if (instance == null) {
			instance = new PointsManager();
		}
		return instance;
	}

	public synchronized int queryPoints() {
		return points;
	}

	public synchronized boolean spendPoints(int amount) {
		if (amount > points) {
			return false;
		}
		points -= amount;
		return true;
	}

	public synchronized boolean awardPoints(int amount) {
		points += amount;
		return true;
	}
}
