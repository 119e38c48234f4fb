// Stand-in for the old Google Analytics for Android SDK's tracker, which no registry here serves:
// it logs the session's account and the pages it is given.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {
	private static final String TAG = "GoogleAnalyticsTracker";
	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	public void startNewSession(String account, int dispatchPeriod, Context ctx) {
		Log.i(TAG, "startNewSession " + account + " " + dispatchPeriod);
	}

	public void trackPageView(String page) {
		Log.i(TAG, "trackPageView " + page);
	}

	public void stopSession() {
		Log.i(TAG, "stopSession");
	}
}
