/*
 * Shows the tt page with a RevMob banner in its AdMobAd container. Its Next view is wired to move
 * on and then request a fullscreen ad.
 */
package com.jalbenix.scanner.bloodpressure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;

/**
 * Opened by FirstActivity's pre. Next leads on to FirstActivity; back is left to Android.
 */
public class TTActivity extends Activity {
	TextView next;
	RevMob revmob;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tt);

		revmob = RevMob.start(this);
		RevMobBanner banner = revmob.createBanner(this);
		ViewGroup layout = (ViewGroup) findViewById(R.id.AdMobAd);
		layout.addView(banner);

		next = (TextView) findViewById(R.id.Next);
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), FirstActivity.class);
				startActivity(i);
				// The ad is requested after startActivity, so the FirstActivity intent is already
				// queued when showFullscreen runs.
				revmob.showFullscreen(TTActivity.this);
			}
		});
	}
}
