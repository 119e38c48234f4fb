/*
 * Robolectric tests that start GreedCorpActivity from the package's launch intent and check its
 * effects, mostly through log lines: hosting the player, landscape lock, an analytics session,
 * page tracking, a Tapjoy action, a cross-promotion device id and install referrers. Tests that
 * post work idle the main looper before reading logs.
 */
package com.Zalronex.GreedCorpPaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.Zalronex.MoPub.Adapters.Settings;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GreedCorpActivityTest {

	/**
	 * Reading the launcher intent first proves the manifest's launcher entry is GreedCorpActivity;
	 * setup() then drives it through create, start and resume.
	 */
	static ActivityController<GreedCorpActivity> launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(GreedCorpActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(GreedCorpActivity.class, intent).setup();
	}

	static void assertLogged(String tag, String message) {
		// Passes if any line logged under tag contains message; the failure text names both.
		assertTrue(tag + ": " + message, ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(message)));
	}

	@Test
	public void launchHostsTheGameAndRunsAnalytics() {
		ActivityController<GreedCorpActivity> controller = launch();
		GreedCorpActivity activity = controller.get();
		assertSame(activity, UnityPlayer.currentActivity);
		assertSame(activity, GreedCorpActivity.Activity);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertLogged("GoogleAnalyticsTracker", "startNewSession " + Settings.GGA_HD_Account);
		controller.pause().stop().destroy();
		// Checked only after pause, stop and destroy, the point at which the session is expected
		// to end.
		assertLogged("GoogleAnalyticsTracker", "stopSession");
	}

	@Test
	public void trackPageViewReachesTheTracker() {
		launch().get().TrackPageView("/menu");
		// The page view is checked only after the main looper drains, so work the activity posts
		// to it is counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertLogged("GoogleAnalyticsTracker", "trackPageView /menu");
	}

	@Test
	public void tapJoyActionReportsTheHdActionAfterConnecting() {
		launch().get().TapJoyAction();
		shadowOf(Looper.getMainLooper()).idle();
		assertLogged("TapjoyConnect", "requestTapjoyConnect " + Settings.TapJoy_HD_AppId);
		assertLogged("TapjoyConnect", "actionComplete " + Settings.TapJoy_HD_ActionId);
	}

	@Test
	public void deviceIdIsStableAndFollowsTheDevice() {
		GreedCorpActivity activity = launch().get();
		String id = activity.GetDeviceIDforCrossPromo();
		// The id is AND.UDID plus 32 uppercase hex digits, stays the same on a repeat call, and
		// must differ once the telephony device id changes.
		assertTrue(id, id.matches("AND\\.UDID[0-9A-F]{32}"));
		assertEquals(id, activity.GetDeviceIDforCrossPromo());
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("490154203237518");
		assertNotEquals(id, activity.GetDeviceIDforCrossPromo());
	}

	@Test
	public void installReferrerReachesBothReceivers() {
		Context context = RuntimeEnvironment.getApplication();
		// One INSTALL_REFERRER broadcast must reach both registered receivers, each logging the
		// referrer extra.
		context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=store"));
		shadowOf(Looper.getMainLooper()).idle();
		assertLogged("TapjoyReferralTracker", "referrer utm_source=store");
		assertLogged("AnalyticsReceiver", "referrer utm_source=store");
	}
}
