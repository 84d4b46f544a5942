package com.aeon.jjlsense;

/** Stand-in for the ad SDK's points callback. */
public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointsLength);

	void getUpdatePointsFailed(String error);
}
