/*
 * Builds one page of the screen chain. onCreate inflates the four layout, starts a RevMob session,
 * adds its banner to the AdMobAd container and wires the Next view. The RevMob object is kept in a
 * field and reused by the click and back handlers, so both rely on onCreate having run first.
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

/**
 * Next leads forward to ScanActivity. Back shows a fullscreen ad and starts ThirdActivity.
 */
public class FourActivity extends Activity {
	TextView next;
	RevMob revmob;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.four);

		revmob = RevMob.start(this);
		RevMobBanner banner = revmob.createBanner(this);
		ViewGroup layout = (ViewGroup) findViewById(R.id.AdMobAd);
		layout.addView(banner);

		next = (TextView) findViewById(R.id.Next);
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), ScanActivity.class);
				startActivity(i);
				revmob.showFullscreen(FourActivity.this);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			revmob.showFullscreen(FourActivity.this);
			Intent i = new Intent(getApplicationContext(), ThirdActivity.class);
			startActivity(i);
		}
		// Returning super's result keeps Android's default back handling, which finishes this page
		// once the key is released.
		return super.onKeyDown(keyCode, event);
	}
}
