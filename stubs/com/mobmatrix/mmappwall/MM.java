// Stand-in for the MobMatrix app wall SDK, which is not served: the call only logs itself.
package com.mobmatrix.mmappwall;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class MM {
	public MM(Context context) {
	}

	public void ShowAppWall(Activity activity) {
		Log.i("MM", "ShowAppWall");
	}
}
