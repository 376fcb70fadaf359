/*
 * Shows a screen with a banner ad and a Next view. Next opens FourActivity and back opens
 * SecondActivity, each together with a fullscreen ad.
 */
package com.jalbenix.scanner.bloodpressure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;

public class ThirdActivity extends Activity {
	TextView next;
	RevMob revmob;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third);
		
		revmob = RevMob.start(this);
		RevMobBanner banner = revmob.createBanner(this);
		ViewGroup layout = (ViewGroup) findViewById(R.id.AdMobAd);
		layout.addView(banner);
		
		next = (TextView) findViewById(R.id.Next);
		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),FourActivity.class);
				startActivity(i);
				// The interstitial is requested only after the next screen has been started.
				revmob.showFullscreen(ThirdActivity.this);
				
			}
		});

	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			// Unlike Next, the ad is requested before the previous screen is started, and super
			// still handles the key afterward.
			revmob.showFullscreen(ThirdActivity.this);
			Intent i = new Intent(getApplicationContext(),SecondActivity.class);
			startActivity(i);
			
		}
		return super.onKeyDown(keyCode, event);
	}
}
