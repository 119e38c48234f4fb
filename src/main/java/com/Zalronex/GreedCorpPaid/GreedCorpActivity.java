/*
 * Runs the game as a Unity player activity and wires in analytics, Tapjoy and a cross-promotion
 * device ID. onCreate publishes the instance in the static Activity, starts a Google Analytics
 * session and a Tapjoy connection, then locks the screen to landscape, and onDestroy stops the
 * session. TapJoyAction and TrackPageView do not act directly: they post messages to a Handler
 * that runs the matching Impl method on the thread that created the activity. The token counter
 * and ad hooks are empty here; onResume and onPause call the show and hide hooks.
 */
package com.Zalronex.GreedCorpPaid;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.Zalronex.MoPub.Adapters.Settings;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GreedCorpActivity extends CustomUnityPlayerActivity{
	
	/**
	 * Set in onCreate before super.onCreate runs, so code reached during the superclass setup can
	 * already find this activity.
	 */
	public static GreedCorpActivity Activity;
	
	public static final int TAPJOY_ACTION = 2;
    public static final int PAGE_TRACK = 3;
    public static final int SHOW_TOKEN_COUNTER = 4;
    public static final int HIDE_TOKEN_COUNTER = 5;
    
	GoogleAnalyticsTracker tracker;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the activity, so
	 * messages sent from other threads run the Impl methods there, one at a time and in the order
	 * they were sent.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TAPJOY_ACTION:
				TapJoyActionImpl();
				break;
			case PAGE_TRACK:
				TrackPageViewImpl((String)msg.obj);
				break;
			case SHOW_TOKEN_COUNTER:
				ShowTokenCounterImpl();
				break;
			case HIDE_TOKEN_COUNTER:
				HideTokenCounterImpl();
				break;
			}
		}
	};
	
	protected boolean tokenCounterShouldbeVisible = false;
	protected boolean tokenCounterVisible = false;
	protected int targetLeft = 0;
	protected int targetTop = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Activity = this;
		super.onCreate(savedInstanceState);
		StartGoogleAnalytics();
		Settings.TapJoyConnect(this);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	
	@Override
	protected void onDestroy() {
		StopGoogleAnalytics();
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ShowTokenCounterImpl();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		HideTokenCounterImpl();
	}
	
    /**
     * Creates a tracker only while none exists. StopGoogleAnalytics leaves the field set, so after
     * a stop this method does not start a new session.
     */
    protected void StartGoogleAnalytics() {
        if (tracker == null) {
            tracker = Settings.StartGoogleAnalytics(this);
        }
    }

    protected void StopGoogleAnalytics() {
        if (tracker != null) {
            tracker.stopSession();
        }
    }

    /**
     * Starts analytics first so that a page view sent before onCreate still has a tracker to go
     * to.
     */
    protected void TrackPageViewImpl(String page) {
        StartGoogleAnalytics();
        if (tracker != null) {
            tracker.trackPageView(page);
        }
    }
    
    protected void TapJoyActionImpl() {
    	Settings.TapJoyAction();
    }
    
    protected void ShowTokenCounterImpl() {
    }
    
    protected void HideTokenCounterImpl() {
    }
    
    protected void ShowAllAds() {
    }
    
    protected void HideAllAds() {
    }
    
    protected void TapJoyAction() {
		handler.sendEmptyMessage(TAPJOY_ACTION);
	}
    
    /**
     * The page name travels in msg.obj, and the handler casts it back to String for
     * TrackPageViewImpl.
     */
    protected void TrackPageView(String page) {
    	Message msg = new Message();
    	msg.what = PAGE_TRACK;
    	msg.obj = page;
        handler.sendMessage(msg);
    }
    
    protected boolean TakeTurn() {
    	return true;
    }
    
    protected void DisplayTokenCounter(int left, int top) {
    }
    
    protected void RemoveTokenCounter() {
    }
    
    /**
     * Joins four parts: the telephony device ID, a digit string built from Build fields,
     * ANDROID_ID and the Wi-Fi MAC address. It hashes them with md5 and adds the prefix
     * "AND.UDID". Any part that comes back null is written into the joined string as the text
     * "null".
     */
    public String GetDeviceIDforCrossPromo() {
    	String szImei="";
    	
    	TelephonyManager TelephonyMgr = (TelephonyManager)getSystemService(TELEPHONY_SERVICE); 
    	if (TelephonyMgr != null) {
			szImei = TelephonyMgr.getDeviceId();
		}

    	// Each Build field adds the last digit of its length. A BOARD of 7 characters adds "7" and
    	// a BRAND of 12 adds "2". The 13 fields give 13 digits after "35", so the result is always
    	// 15 characters.
    	String szDevIDShort = "35" +
            Build.BOARD.length()%10 + Build.BRAND.length()%10 + 
            Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 + 
            Build.DISPLAY.length()%10 + Build.HOST.length()%10 + 
            Build.ID.length()%10 + Build.MANUFACTURER.length()%10 + 
            Build.MODEL.length()%10 + Build.PRODUCT.length()%10 + 
            Build.TAGS.length()%10 + Build.TYPE.length()%10 + 
            Build.USER.length()%10;

    	String androidID = android.provider.Settings.Secure.getString(getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
    	
    	String wLanMAC="";
    	WifiManager wm = (WifiManager) getSystemService(Context.WIFI_SERVICE);
    	if (wm != null) {
			WifiInfo wifiInfo = wm.getConnectionInfo();
		 	wLanMAC = wifiInfo.getMacAddress();
		}
    	
		String m_szLongID = szImei + szDevIDShort
			    + androidID + wLanMAC; 
		// compute md5
		String m_szUniqueID = md5(m_szLongID);
		// use the result as an ID
		return "AND.UDID"+m_szUniqueID;
    }
    
    /**
     * Returns 32 uppercase hex characters, two for each of the 16 digest bytes. Each byte is
     * masked to the range 0 to 255, and values up to 0xF get a leading zero, so byte 0x0A becomes
     * "0a" and then "0A". If MD5 is not available, the result is an empty string.
     */
    private static String md5(String in) {
	 	MessageDigest digest;
	 	String m_szUniqueID = "";
	 	try {
	 			digest = MessageDigest.getInstance("MD5");
		 		digest.update(in.getBytes(),0,in.length());
		 		byte[] md5Data = digest.digest();
		 		for (int i = 0; i < md5Data.length; i++) {
		 		   int b = ( 0xFF & md5Data[i] );
		 		   // if it is a single digit,
		 		   // make sure it have 0 in front (proper padding)
		 		   if (b <= 0xF) m_szUniqueID+="0"; 
		 	    // add number to string
		 		m_szUniqueID+=Integer.toHexString(b);
		 		}   
	 	}
	 	catch (NoSuchAlgorithmException e) {
	 		
	 	} 
		
 		 m_szUniqueID = m_szUniqueID.toUpperCase();
 		return m_szUniqueID;
	}
    
    private String getPlatformName() {
        return "android";
    }
    
    /**
     * Returns the manifest versionName. If the package lookup throws NameNotFoundException, it
     * returns "1.7" instead.
     */
    private String GetVersion() {
        String version = "1.7";
        try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// do nothing
		}
        return version;
    }
}
