/*
 * Receives the install referral broadcast and passes the same context and intent first to Tapjoy's
 * referral tracker, then to Google Analytics' receiver, so that one manifest entry serves both.
 */
package com.Zalronex.GreedCorpPaid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.apps.analytics.AnalyticsReceiver;
import com.tapjoy.TapjoyReferralTracker;

public class InstallReferralDistributor extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //Call down the other broadcast receivers
        new TapjoyReferralTracker().onReceive(context, intent);
        
        new AnalyticsReceiver().onReceive(context, intent);
    }
}
