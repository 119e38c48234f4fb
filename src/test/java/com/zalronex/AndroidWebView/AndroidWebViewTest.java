/*
 * Robolectric test that puts the web view plugin over a running GreedCorpActivity and checks each
 * call's effect on the WebView it creates: loading, JavaScript evaluation, margins, visibility,
 * the page-to-Unity bridge and removal.
 */
package com.zalronex.AndroidWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.Zalronex.GreedCorpPaid.GreedCorpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AndroidWebViewTest {

	@Test
	public void pluginDrivesAWebViewOverTheGame() {
		GreedCorpActivity activity = Robolectric.buildActivity(GreedCorpActivity.class).setup().get();
		AndroidWebView plugin = new AndroidWebView();
		plugin.Init("WebViewObject");
		ViewGroup content = activity.findViewById(android.R.id.content);
		WebView webView = (WebView) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
		ShadowWebView shadow = shadowOf(webView);
		assertTrue(webView.getSettings().getJavaScriptEnabled());

		plugin.LoadURL("https://example.com/");
		assertEquals("https://example.com/", shadow.getLastLoadedUrl());
		plugin.EvaluateJS("go()");
		// EvaluateJS is expected to load its script as a javascript: URL, so go() becomes
		// javascript:go().
		assertEquals("javascript:go()", shadow.getLastLoadedUrl());

		plugin.SetMargins(1, 2, 3, 4);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webView.getLayoutParams();
		assertEquals(1, params.leftMargin);
		assertEquals(2, params.topMargin);
		assertEquals(3, params.rightMargin);
		assertEquals(4, params.bottomMargin);

		plugin.SetVisibility(false);
		assertEquals(View.GONE, webView.getVisibility());
		plugin.SetVisibility(true);
		assertEquals(View.VISIBLE, webView.getVisibility());

		((WebViewPluginInterface) shadow.getJavascriptInterface("Unity")).call("hello");
		// The JavaScript interface is registered under the name Unity; its call reaches
		// UnitySendMessage, which logs game object, method and message separated by spaces.
		assertEquals("WebViewObject CallFromJS hello", ShadowLog.getLogsForTag("UnityPlayer").get(0).msg);

		plugin.Destroy();
		assertNull(webView.getParent());
		// Once Destroy has left the web view without a parent, a later SetVisibility and a second
		// Destroy must still run without throwing.
		plugin.SetVisibility(true);
		plugin.Destroy();
	}
}
