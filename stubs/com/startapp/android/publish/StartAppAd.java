// Stand-in for the StartApp ad SDK, which is not served: each call only logs itself.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	/**
	 * Shows no ad, unlike StartApp's showAd.
	 */
	public void showAd() {
		Log.i("StartAppAd", "showAd");
	}

	public void loadAd() {
		Log.i("StartAppAd", "loadAd");
	}

	public void onResume() {
		Log.i("StartAppAd", "onResume");
	}

	public void onPause() {
		Log.i("StartAppAd", "onPause");
	}

	public void onBackPressed() {
		Log.i("StartAppAd", "onBackPressed");
	}
}
