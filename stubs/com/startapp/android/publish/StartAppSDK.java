// Stand-in for the StartApp SDK, which is not served: init only logs itself.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
	/**
	 * Ignores all arguments, unlike StartApp's init.
	 */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
		Log.i("StartAppSDK", "init");
	}
}
