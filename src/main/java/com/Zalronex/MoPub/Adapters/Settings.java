/*
 * Holds account IDs and keys for two builds, mobile and HD. The constant IsMobile chooses which
 * set each helper uses. GreedCorpActivity calls TapJoyConnect and StartGoogleAnalytics during
 * onCreate. TapJoyAction uses the Tapjoy instance that the connect call set up, so it expects
 * TapJoyConnect to have run first.
 */
package com.Zalronex.MoPub.Adapters;

import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.tapjoy.TapjoyConnect;

public class Settings {
	
	public static final String GGA_Mobile_Account  = "YOUR_GA_MOBILE_ACCOUNT_ID";	//Mobile Version
	public static final String GGA_HD_Account      = "YOUR_GA_HD_ACCOUNT_ID";	//HD Version
	public static final boolean IsMobile           = false;
	public static final boolean NeedAds            = false;
	/**
	 * True only when NeedAds and IsMobile are both true. With both set to false, it is false.
	 */
	public static final boolean NeedPocketChange   = NeedAds && Settings.IsMobile;
	
	public static final String Pocket_Change_APP_ID_Mobile  = "YOUR_POCKET_CHANGE_MOBILE_APP_ID";
	public static final String Pocket_Change_APP_ID_HD      = "YOUR_POCKET_CHANGE_HD_APP_ID";

	public static final String TapJoy_Mobile_AppId          = "YOUR_TAPJOY_MOBILE_APP_ID";
	public static final String TapJoy_Mobile_SecretKey      = "YOUR_TAPJOY_MOBILE_SECRET_KEY";
	public static final String TapJoy_Mobile_ActionId       = "YOUR_TAPJOY_MOBILE_ACTION_ID";

	public static final String TapJoy_HD_AppId              = "YOUR_TAPJOY_HD_APP_ID";
	public static final String TapJoy_HD_SecretKey          = "YOUR_TAPJOY_HD_SECRET_KEY";
	public static final String TapJoy_HD_ActionId           = "YOUR_TAPJOY_HD_ACTION_ID";

	public static void TapJoyConnect(Context ctx) {
		if(Settings.IsMobile) {
			TapjoyConnect.requestTapjoyConnect(ctx, Settings.TapJoy_Mobile_AppId, Settings.TapJoy_Mobile_SecretKey);
		}
		else {
			TapjoyConnect.requestTapjoyConnect(ctx, Settings.TapJoy_HD_AppId, Settings.TapJoy_HD_SecretKey);
		}
	}
	
	/**
	 * Reports completion of the build's action ID through the shared TapjoyConnect instance that
	 * requestTapjoyConnect created.
	 */
	public static void TapJoyAction() {
		if(Settings.IsMobile) {
			TapjoyConnect.getTapjoyConnectInstance().actionComplete(Settings.TapJoy_Mobile_ActionId);
		}
		else {
			TapjoyConnect.getTapjoyConnectInstance().actionComplete(Settings.TapJoy_HD_ActionId);
		}
	}
	
	public static String GetPocketChangeAppId() {
		if(Settings.IsMobile) {
			return Settings.Pocket_Change_APP_ID_Mobile;
		}
		else {
			return Settings.Pocket_Change_APP_ID_HD;
		}
	}
	

	/**
	 * getInstance returns the library's shared tracker, and each call starts a new session on it.
	 * The 60 is the dispatch period argument of startNewSession.
	 */
	public static GoogleAnalyticsTracker StartGoogleAnalytics(Context ctx) {
		GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();
		if (Settings.IsMobile) {
			tracker.startNewSession(Settings.GGA_Mobile_Account, 60, ctx);
		}
		else {
			tracker.startNewSession(Settings.GGA_HD_Account, 60, ctx);
		}
		return tracker;
	}
}
