// Stand-in for the old Google Analytics for Android SDK's install referrer receiver,
// which no registry here serves: it logs the referrer it receives.
package com.google.android.apps.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AnalyticsReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("AnalyticsReceiver", "referrer " + intent.getStringExtra("referrer"));
	}
}
