// Stand-in for the RevMob ad SDK, which is not served: each call only logs itself.
package com.revmob;

import android.app.Activity;
import android.util.Log;

import com.revmob.ads.banner.RevMobBanner;

public class RevMob {
	public static RevMob start(Activity activity) {
		Log.i("RevMob", "start");
		return new RevMob();
	}

	public RevMobBanner createBanner(Activity activity) {
		Log.i("RevMob", "createBanner");
		return new RevMobBanner(activity);
	}

	/**
	 * Shows no ad, unlike RevMob's fullscreen call.
	 */
	public void showFullscreen(Activity activity) {
		Log.i("RevMob", "showFullscreen");
	}
}
