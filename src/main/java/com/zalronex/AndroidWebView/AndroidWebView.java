/*
 * Lets Unity scripts show a WebView over the current Unity activity. Each method posts its work
 * with runOnUiThread, because views may only be touched on the UI thread and Unity calls in from
 * its own thread. Init creates the view. Posted runnables run in the order they were posted, so a
 * LoadURL sent right after Init still finds the view. LoadURL, EvaluateJS, SetMargins and
 * AddTouchInput expect Init to have run and Destroy not to have run.
 */
package com.zalronex.AndroidWebView;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

public class AndroidWebView
{
	private WebView mWebView;
	/**
	 * Static, so every instance shares one FrameLayout. It is added to the activity content only
	 * once, and each Init adds another WebView to it.
	 */
	private static FrameLayout layout = null;

	/**
	 * gameObject goes to the WebViewPluginInterface that is bound under the name "Unity", which
	 * page JavaScript can call.
	 */
	public void Init(final String gameObject)
	{

		final Activity activity = UnityPlayer.currentActivity;

		activity.runOnUiThread( new Runnable() {
			public void run() {
					mWebView = new WebView(activity);
					mWebView.setVisibility(View.VISIBLE);         
					mWebView.setFocusable(true);
					mWebView.setFocusableInTouchMode(true);
					if(layout == null)
					{
						layout = new FrameLayout(activity);
						activity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
						layout.setFocusable(true);
						layout.setFocusableInTouchMode(true);
					}
					layout.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, Gravity.CENTER));
					mWebView.setWebChromeClient(new WebChromeClient());
					mWebView.setWebViewClient(new WebViewClient());
					mWebView.addJavascriptInterface(new WebViewPluginInterface(gameObject), "Unity");

					WebSettings settings = mWebView.getSettings();
					settings.setSupportZoom(false);
					settings.setJavaScriptEnabled(true);
					settings.setPluginsEnabled(true);
					settings.setJavaScriptCanOpenWindowsAutomatically(true);
					settings.setBuiltInZoomControls(true);
					settings.setUseWideViewPort(true);
					mWebView.requestFocus(View.FOCUS_DOWN);
			}
		});
	}
	
	/**
	 * Removes the view from the shared layout and destroys it, but keeps the layout, so a later
	 * Init reuses it. A second Destroy finds mWebView null and does nothing.
	 */
	public void Destroy()
	{
		UnityPlayer.currentActivity.runOnUiThread( new Runnable() {
			public void run() {	
				if(mWebView != null) {
					layout.removeView(mWebView);
					mWebView.destroy();
					mWebView = null;
				}
			}
		});
		
	}

    public void LoadURL(final String url)
	{
		UnityPlayer.currentActivity.runOnUiThread( new Runnable() {
			public void run() {
				mWebView.loadUrl(url);
			}
		});
	}


	/**
	 * Runs the script in the current page as a javascript: URL. For example, js "foo(1)" loads
	 * "javascript:foo(1)".
	 */
	public void EvaluateJS(final String js)
	{
		UnityPlayer.currentActivity.runOnUiThread( new Runnable() {
			public void run() {
					mWebView.loadUrl("javascript:" + js);
			}
		});
	}
	
	/**
	 * The params are built on the calling thread and applied on the UI thread. With fill-parent
	 * size, margins shrink the view: left 10 and right 10 make it 20 pixels narrower than the
	 * layout.
	 */
	public void SetMargins(final int left, final int top, final int right, final int bottom) 
	{
		final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, Gravity.CENTER);
		params.setMargins(left,top,right,bottom);
		UnityPlayer.currentActivity.runOnUiThread( new Runnable() {
			public void run()
			{
				mWebView.setLayoutParams(params);
			}
		});
	}
	
	/**
	 * When showing, focus is requested on the layout and then on the WebView, so the WebView ends
	 * up with focus. When hiding, GONE also removes the view from the layout pass.
	 */
	public void SetVisibility(final boolean visibility)
	{
		UnityPlayer.currentActivity.runOnUiThread( new Runnable() {
			public void run()
			{
				if(visibility)
				{
					if(mWebView != null)
					{
						mWebView.setVisibility(View.VISIBLE);
					}
					if(layout != null)
					{
						layout.requestFocus();
					}
					if(mWebView != null)
					{
						mWebView.requestFocus();
					}
				}
				else
				{
					if(mWebView != null)
					{
						mWebView.setVisibility(View.GONE);
					}
				}
			}
		});
	}
	
	/**
	 * Builds a MotionEvent from the values Unity passes in, where action is a MotionEvent action
	 * code such as ACTION_DOWN, and delivers it to the WebView as if the screen had been touched.
	 */
	public void AddTouchInput(final long downTime, final long eventTime, final int action, final int x, final int y, final int metaState)
	{
		UnityPlayer.currentActivity.runOnUiThread( new Runnable() {
			public void run()
			{
				mWebView.dispatchTouchEvent(MotionEvent.obtain(downTime, eventTime, action, x, y, metaState));
			}
		});
	}

}
