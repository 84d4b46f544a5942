package com.aeon.jjlsense;

import android.content.Context;

/**
 * Stand-in for the ad and points SDK, not the SDK itself. It shows no offers wall and awards
 * nothing: the balance is 0 unless a test's own call to setPoints changes it.
 */
public class AppConnect {
	private static AppConnect instance;
	private static int points;
	/** The offers view that the last showAppOffers made, never shown. */
	public static OffersWebView offersView;
	/** Set once at start, kept when finalize drops the instance. */
	private static String adViewClassName;

	public static AppConnect getInstance(String id, String pid, Context context) {
		return getInstance(context);
	}

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	/** For tests only. */
	public static void setPoints(int p) {
		points = p;
	}

	public void setAdViewClassName(String name) {
		adViewClassName = name;
	}

	/** Makes the view named by setAdViewClassName, as the SDK would; a wrong name throws. */
	public void showAppOffers(Context context) throws Exception {
		offersView = (OffersWebView) Class.forName(adViewClassName).getDeclaredConstructor().newInstance();
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		// Always answers at once through getUpdatePoints and never through getUpdatePointsFailed,
		// which the real SDK calls when a query fails.
		notifier.getUpdatePoints("积分", points);
	}

	public void finalize() {
		instance = null;
	}
}
