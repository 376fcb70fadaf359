/*
 * Shows the opening screen with a banner ad and an app wall, and sends taps on two views to other
 * screens. onCreate does all setup in one pass: it places the banner in the layout's ad container,
 * creates both app wall objects and attaches the click handlers. mm is kept as a field because the
 * back key uses it later.
 */
package com.jalbenix.scanner.bloodpressure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dynamicappwall.mobmatrix.MMBestApps;
import com.mobmatrix.mmappwall.MM;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;

public class FirstActivity extends Activity {
	RevMob revmob;
	TextView prev, next;
	MM mm;
	MMBestApps mmb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first);
		
		revmob = RevMob.start(this);
		RevMobBanner banner = revmob.createBanner(this);
		ViewGroup layout = (ViewGroup) findViewById(R.id.AdMobAd);
		layout.addView(banner);
		
		mm = new MM(FirstActivity.this);
		mmb = new MMBestApps(FirstActivity.this);
		mmb.ShowDynamicAppWall(FirstActivity.this);
		
		prev = (TextView) findViewById(R.id.pre);
		prev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), TTActivity.class);
				startActivity(i);
			}
		});

		next = (TextView) findViewById(R.id.Next);
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						SecondActivity.class);
				startActivity(i);
				// The interstitial is requested only after the next screen has been started.
				revmob.showFullscreen(FirstActivity.this);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			// The app wall is shown, and the key still goes to super, so the default back handling
			// also runs.
			mm.ShowAppWall(FirstActivity.this);
			
		}
		return super.onKeyDown(keyCode, event);
	}

}
