// Stand-in for the Tapjoy ad network's install referrer receiver, which no registry here serves:
// it logs the referrer it receives.
package com.tapjoy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class TapjoyReferralTracker extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("TapjoyReferralTracker", "referrer " + intent.getStringExtra("referrer"));
	}
}
