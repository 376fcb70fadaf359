/*
 * Shows a randomly picked meter image as a pretend result and offers retry, rate, more-apps and
 * two share actions. onCreate picks one of five images through randInt, which stores its pick in
 * the static randomNum; that value is then used as the array index. Retry has its own click
 * handler, and the other four actions go through the single onTouch handler, which tells them
 * apart by comparing the view. Both share paths capture the view with id sh as a bitmap, write it
 * to storage and attach the file to a send intent.
 */
package com.jalbenix.scanner.bloodpressure;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class ResultActivity extends Activity implements View.OnTouchListener {
	int img[] = { R.drawable.meter1, R.drawable.meter2, R.drawable.meter3,
			R.drawable.meter4, R.drawable.meter5 };
	private AlphaAnimation buttonClickeffect;
	TextView result, tryagain, rate, share, more, whatsapp;
	Bitmap screenshot;
	RevMob revmob;
	/**
	 * Static, so every instance shares it; onCreate always sets it before reading it.
	 */
	static int randomNum;
	PackageManager pm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);

		revmob = RevMob.start(this);
		RevMobBanner banner = revmob.createBanner(this);
		ViewGroup layout = (ViewGroup) findViewById(R.id.AdMobAd);
		layout.addView(banner);

		// The return value is ignored, and the pick is read back from randomNum. Here the result
		// is 0 to 4, matching the five entries of img.
		randInt(0, 4);

		// One animation object is reused as tap feedback by every button that starts it.
		buttonClickeffect = new AlphaAnimation(1f, 0.2f);

		result = (TextView) findViewById(R.id.result);
		tryagain = (TextView) findViewById(R.id.Tryagain);
		rate = (TextView) findViewById(R.id.rateme);
		more = (TextView) findViewById(R.id.moreapps);
		share = (TextView) findViewById(R.id.share);
		whatsapp = (TextView) findViewById(R.id.whatsapp);

		rate.setOnTouchListener(this);
		more.setOnTouchListener(this);
		share.setOnTouchListener(this);
		whatsapp.setOnTouchListener(this);

		tryagain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				Intent i = new Intent(getApplicationContext(),
						ScanActivity.class);
				startActivity(i);
				revmob.showFullscreen(ResultActivity.this);
			}
		});

		result.setBackgroundResource(img[randomNum]);
	}

	/**
	 * Returns a value from min to max inclusive and also stores it in randomNum. For min 0 and max
	 * 4 the bound is (4 - 0) + 1 = 5, so nextInt gives 0 to 4, and adding min leaves that range
	 * unchanged.
	 */
	public static int randInt(int min, int max) {

		Random rand = new Random();
		randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

		}
		// Actions run when the finger lifts, not when it presses. Returning true for every event
		// keeps the views receiving the rest of the gesture.
		if (event.getAction() == MotionEvent.ACTION_UP) {

			if (v == rate) {
				v.startAnimation(buttonClickeffect);
				Intent rateint = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.jalbenix.scanner.bloodpressure"));
				startActivity(rateint);
			}
			if (v == share) {

				View shareArea = findViewById(R.id.sh);
				// The drawing cache must be enabled before getDrawingCache, so that screenshot holds
				// the view's current rendering.
				shareArea.setDrawingCacheEnabled(true);
				screenshot = shareArea.getDrawingCache();
				// saveToExternalStorage compresses the screenshot field rather than its argument,
				// so the field must be set first, as it is here.
				saveToExternalStorage(screenshot);
				shareArea.invalidate();

				Intent shareToIntent = new Intent(Intent.ACTION_SEND);
				shareToIntent.setType("image/*");

				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				screenshot.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
				// This second copy, at the root of external storage, is the file attached to the
				// intent. createNewFile leaves an existing file in place, and the stream then
				// overwrites its contents.
				File f = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "mytattoo.jpg");
				try {

					f.createNewFile();
					FileOutputStream fo = new FileOutputStream(f);
					fo.write(bytes.toByteArray());
					fo.close();
				} catch (IOException e) {

					// On a write failure the stack trace is printed, and the intent is still sent
					// with the file's Uri.
					e.printStackTrace();
				}

				shareToIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
				shareToIntent.putExtra(Intent.EXTRA_TITLE,
						"Finger Scanner Prank Blood Pressure");
				shareToIntent.putExtra(Intent.EXTRA_SUBJECT,
						"Finger Scanner Prank Blood Pressure");
				shareToIntent.putExtra(Intent.EXTRA_TEXT,"Finger Scanner Prank Blood Pressure. Click the below link to download the application\nhttps://play.google.com/store/apps/details?id=com.jalbenix.scanner.bloodpressure");
				startActivity(Intent.createChooser(shareToIntent, "share"));
			}

			if (v == more) {
				v.startAnimation(buttonClickeffect);
				Intent moreint = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Apps&hl=en"));
				startActivity(moreint);
			}
			
			if (v == whatsapp) {
				v.startAnimation(buttonClickeffect);
				View shareArea = findViewById(R.id.sh);
				shareArea.setDrawingCacheEnabled(true);
				screenshot = shareArea.getDrawingCache();
				saveToExternalStorage(screenshot);
				shareArea.invalidate();

				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				screenshot.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
				File f = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "mytattoo.jpg");
				try {

					f.createNewFile();
					FileOutputStream fo = new FileOutputStream(f);
					fo.write(bytes.toByteArray());
					fo.close();
				} catch (IOException e) {

					e.printStackTrace();
				}

				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				String sendString = "Finger Scanner Prank Blood Pressure. Click the below link to download the application\nhttps://play.google.com/store/apps/details?id=com.jalbenix.scanner.bloodpressure";
				// Limits the send to the app with this package, so startActivity gets the intent
				// directly and no chooser is shown.
				sendIntent.setPackage("com.whatsapp");
				sendIntent.putExtra(Intent.EXTRA_TEXT, sendString);
				sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
				sendIntent.setType("image/*");
				startActivity(sendIntent);
			}
		}

		return true;
	}

	@SuppressLint("SimpleDateFormat")
	private void saveToExternalStorage(Bitmap bitmapImage) {
		// Compresses the screenshot at full JPEG quality and writes it to image_1.jpg in a Blood
		// Pressure folder on external storage, so each capture replaces the previous one.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		screenshot.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

		DateFormat df = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
		df.format(new Date());
		File root = Environment.getExternalStorageDirectory();

		File imageDir = new File(root.getAbsolutePath()
				+ "/Blood Pressure/");
		// mkdir creates only this last folder and returns false if it already exists; the write
		// goes ahead either way.
		imageDir.mkdir();

		File f = new File(imageDir, "image_1.jpg");
		try {
			f.createNewFile();
			FileOutputStream fo = new FileOutputStream(f);
			fo.write(bytes.toByteArray());
			fo.close();
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Shows an interstitial and opens the first screen, and super still handles the key
			// afterward.
			revmob.showFullscreen(ResultActivity.this);
			Intent i = new Intent(getApplicationContext(), FirstActivity.class);
			startActivity(i);

		}
		return super.onKeyDown(keyCode, event);
	}

}
