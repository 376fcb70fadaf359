/*
 * Runs a timed pretend fingerprint scan while a finger is held on the screen, then offers the
 * result. A touch down starts the scan line animation, a sound and a ten-second countdown. If the
 * countdown finishes, a dialog appears whose button opens the result screen. The count field links
 * the touch handler and the timer, and the ad object follows the activity's resume and pause.
 */
package com.jalbenix.scanner.bloodpressure;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class ScanActivity extends Activity {
	TextView sc_line, time, sc_bg;
	CountDownTimer cdt;
	RelativeLayout scanMain;
	MediaPlayer mp;
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * 0 while no scan runs; set to 1 by a touch that starts one, and back to 0 by the lift, so a
	 * new hold scans again.
	 */
	int count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialised before any ad is shown or loaded.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		setContentView(R.layout.scan_page);

		startAppAd.showAd();
		startAppAd.loadAd();

		time = (TextView) findViewById(R.id.time_count);
		sc_line = (TextView) findViewById(R.id.scan_line);

		sc_line.setVisibility(View.INVISIBLE);

		sc_bg = (TextView) findViewById(R.id.scan_bg);
		scanMain = (RelativeLayout) findViewById(R.id.scn_main);

		scanMain.setOnTouchListener(new View.OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (count == 0) {
						count = 1;

						sc_line.setVisibility(View.VISIBLE);
						sc_bg.setBackgroundResource(R.drawable.finger_print);
						time.setText("10");
						// Releasing the previous player first keeps at most one player alive, and
						// onDestroy releases the last one.
						if (mp != null)
							mp.release();
						mp = MediaPlayer.create(getApplicationContext(),
								R.raw.scanning);
						mp.start();
						TranslateAnimation vmTranslate = new TranslateAnimation(
								0, 0, 0, 400);
						vmTranslate.setDuration(1000);
						vmTranslate.setFillAfter(true);
						vmTranslate.setInterpolator(new LinearInterpolator());
						vmTranslate.setRepeatCount(5);
						vmTranslate.setStartOffset(300);
						sc_line.startAnimation(vmTranslate);
						vmTranslate.setFillAfter(true);
						// Ten seconds with a one-second tick. onTick shows whole seconds left by
						// integer division, so 7400 ms left displays 7.
						cdt = new CountDownTimer(10000, 1000) {

							@Override
							public void onTick(long millisUntilFinished) {
								time.setText(""
										+ millisUntilFinished
										/ 1000);
							}

							@Override
							public void onFinish() {
								cdt.cancel();
								// count stays 1 after the timer ends, so a press before the finger
								// is lifted starts no new scan.
								count = 1;
								final Dialog dialog = new Dialog(
										ScanActivity.this);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.custom);
								dialog.show();
								TextView tv1 = (TextView) dialog
										.findViewById(R.id.show);
								tv1.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										Intent i = new Intent(
												getApplicationContext(),
												ResultActivity.class);
										startActivity(i);
										// The ad is shown after the result screen starts, and then
										// a new ad is loaded.
										startAppAd.showAd();
										startAppAd.loadAd();

									}
								});

							}
						}.start();

					}

				}
				// Lifting the finger cancels the countdown, so the dialog appears only if the
				// touch is held until onFinish. count goes back to 0, so a new hold scans again.
				if (event.getAction() == MotionEvent.ACTION_UP) {

					cdt.cancel();
					count = 0;

				}
				// Returning false leaves the event to the layout's own handling.
				return false;
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mp != null)
			mp.release();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// The ad library sees the back press first. Then the first screen opens and super
			// handles the key.
			startAppAd.onBackPressed();
			Intent i = new Intent(getApplicationContext(), FirstActivity.class);
			startActivity(i);

		}

		return super.onKeyDown(keyCode, event);
	}

}
