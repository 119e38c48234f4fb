// Stand-in for the Unity engine's player view, which is not rebuilt here:
// it only records the hosting activity for plug-ins and logs the messages sent to game objects.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	public static Activity currentActivity;

	public UnityPlayer(Activity activity) {
		super(activity);
		currentActivity = activity;
	}

	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		Log.i("UnityPlayer", gameObject + " " + methodName + " " + message);
	}

	public void pause() {
	}

	public void resume() {
	}

	public void quit() {
	}
}
