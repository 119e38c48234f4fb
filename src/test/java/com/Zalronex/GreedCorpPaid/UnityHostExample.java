/*
 * A runnable walk-through rather than a check: it launches whatever activity the launch intent
 * names and makes the analytics, Tapjoy, device id and install referrer calls as game scripts
 * would. It then works the web view plugin from Init to Destroy and prints the web view's final
 * state.
 */
package com.Zalronex.GreedCorpPaid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalronex.AndroidWebView.AndroidWebView;
import com.zalronex.AndroidWebView.WebViewPluginInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// Launches the app as Android does and plays the game scripts' part. Run with: mvn -q test -Dtest=UnityHostExample
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	@SuppressWarnings("unchecked")
	public void run() throws Exception {
		// Sends Robolectric's captured log lines to standard out, so the run shows each call's
		// log.
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launcher class is loaded by name from the intent, so the run follows whatever the
		// manifest declares.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
		Activity host = controller.get();
		Looper looper = Looper.getMainLooper();

		// Reaches the game through GreedCorpActivity's static Activity field, which the launch
		// above is expected to have set.
		GreedCorpActivity game = GreedCorpActivity.Activity;
		game.TrackPageView("/start");
		game.TapJoyAction();
		shadowOf(looper).idle();
		System.out.println("device id: " + game.GetDeviceIDforCrossPromo());

		context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=store"));
		shadowOf(looper).idle();

		AndroidWebView plugin = new AndroidWebView();
		plugin.Init("WebViewObject");
		ViewGroup content = host.findViewById(android.R.id.content);
		// The web view sits as the first child of the content view's second child; the cast fails
		// if Init built a different layout.
		WebView webView = (WebView) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
		plugin.LoadURL("https://example.com/");
		plugin.EvaluateJS("document.title");
		plugin.SetMargins(10, 20, 30, 40);
		plugin.SetVisibility(false);
		plugin.SetVisibility(true);
		long now = SystemClock.uptimeMillis();
		// Feeds a single ACTION_DOWN at (100, 200), using the current uptime as both down time and
		// event time.
		plugin.AddTouchInput(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0);
		((WebViewPluginInterface) shadowOf(webView).getJavascriptInterface("Unity")).call("hello from the page");
		plugin.Destroy();
		// Printed state is read from the web view reference held here, after Destroy has run.
		ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
		System.out.println("web view: last URL " + shadowOf(webView).getLastLoadedUrl() + ", visibility " + (webView.getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE")
				+ ", margins " + margins.leftMargin + " " + margins.topMargin + " " + margins.rightMargin + " " + margins.bottomMargin);

		// finish marks the activity as finishing before the controller pauses, stops and destroys
		// it.
		host.finish();
		controller.pause().stop().destroy();
	}
}
