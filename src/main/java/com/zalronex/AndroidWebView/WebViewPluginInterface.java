/*
 * Forwards each JavaScript call from a page to Unity as a CallFromJS message for the game object
 * named at construction.
 */
package com.zalronex.AndroidWebView;

import android.webkit.JavascriptInterface;

import com.unity3d.player.UnityPlayer;

public class WebViewPluginInterface
{
	private final String gameObject;

	public WebViewPluginInterface(final String gameObject)
	{
		this.gameObject = gameObject;
	}

	@JavascriptInterface
	public void call(String message)
	{
		UnityPlayer.UnitySendMessage(gameObject, "CallFromJS", message);
	}
}
