// Stand-in for the MobMatrix dynamic app wall SDK, which is not served: the call only logs itself.
package com.dynamicappwall.mobmatrix;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class MMBestApps {
	public MMBestApps(Context context) {
	}

	public void ShowDynamicAppWall(Activity activity) {
		Log.i("MMBestApps", "ShowDynamicAppWall");
	}
}
