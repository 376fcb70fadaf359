// Stand-in for the RevMob banner: a plain, empty View.
package com.revmob.ads.banner;

import android.content.Context;
import android.view.View;

public class RevMobBanner extends View {
	public RevMobBanner(Context context) {
		super(context);
	}
}
