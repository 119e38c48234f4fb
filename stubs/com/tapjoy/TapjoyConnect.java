// Stand-in for the Tapjoy ad network's connection, which no registry here serves:
// it logs the app id it connects with and the action ids reported as complete.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class TapjoyConnect {
	private static final String TAG = "TapjoyConnect";
	private static TapjoyConnect instance;

	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		Log.i(TAG, "requestTapjoyConnect " + appId);
		instance = new TapjoyConnect();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void actionComplete(String actionId) {
		Log.i(TAG, "actionComplete " + actionId);
	}
}
