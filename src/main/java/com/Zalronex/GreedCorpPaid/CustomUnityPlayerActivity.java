/*
 * Hosts a UnityPlayer view as the activity's whole screen and passes the activity's create, pause,
 * resume and destroy steps on to it.
 */
package com.Zalronex.GreedCorpPaid;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class CustomUnityPlayerActivity extends Activity {
	
	protected UnityPlayer mUnityPlayer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
	}
	
	@Override
	protected void onDestroy() {
		// quit runs before super.onDestroy, so the player shuts down ahead of the activity's own
		// teardown.
		mUnityPlayer.quit();
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mUnityPlayer.pause();
	}
}
