/*
 * Drives ResultActivity under Robolectric, starting each test from a fresh result page. touch
 * hands a MotionEvent straight to one view, and lift presses and releases it and returns the next
 * started intent. The store, share and WhatsApp links are checked through the intents they
 * produce, and the files that share writes are looked up under the external storage directory.
 */
package com.jalbenix.scanner.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

/** The result screen. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {
	static final String STORE = "https://play.google.com/store/apps/";
	ResultActivity result;

	@Before
	public void start() {
		result = Robolectric.setupActivity(ResultActivity.class);
		// ScanTest.advance(0) runs the main-looper tasks already due without moving the clock, so
		// work posted during setup has finished.
		ScanTest.advance(0);
	}

	void touch(int id, int action) {
		// Obtains an event at (1, 1) with zero down and event times. Because it is sent to the
		// view, it reaches that view's own touch handling rather than the activity's.
		result.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
	}

	Intent lift(int id) {
		touch(id, MotionEvent.ACTION_DOWN);
		touch(id, MotionEvent.ACTION_UP);
		return shadowOf(result).getNextStartedActivity();
	}

	@Test
	public void showsOneOfTheFiveMeters() {
		// getCreatedFromResId gives the drawable resource the background was inflated from, so it
		// can be compared with the five meter ids.
		int meter = shadowOf(result.findViewById(R.id.result).getBackground()).getCreatedFromResId();
		assertTrue(Arrays.asList(R.drawable.meter1, R.drawable.meter2, R.drawable.meter3,
				R.drawable.meter4, R.drawable.meter5).contains(meter));
	}

	@Test
	public void randIntStaysInRangeAndRejectsMaxBelowMin() {
		for (int i = 0; i < 100; i++) {
			// randInt(2, 4) must give 2, 3 or 4, so both ends are inclusive.
			int n = ResultActivity.randInt(2, 4);
			assertTrue(n >= 2 && n <= 4);
		}
		assertThrows(IllegalArgumentException.class, () -> ResultActivity.randInt(4, 3));
	}

	@Test
	public void tryAgainOpensScanThenAd() {
		result.findViewById(R.id.Tryagain).performClick();
		PagesTest.assertOpened(result, ScanActivity.class);
		PagesTest.assertAdCall("RevMob", "showFullscreen");
	}

	@Test
	public void rateAndMoreAppsOpenStorePages() {
		Intent rate = lift(R.id.rateme);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(STORE + "details?id=com.jalbenix.scanner.bloodpressure", rate.getDataString());
		Intent more = lift(R.id.moreapps);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		// Only the developer page prefix is pinned; the id after it is not checked.
		assertTrue(more.getDataString().startsWith(STORE + "developer?id="));
	}

	@Test
	public void shareAndWhatsappSaveThePictureAndSendIt() {
		File root = Environment.getExternalStorageDirectory();
		File saved = new File(root, "Blood Pressure/image_1.jpg");
		// share writes two copies: a numbered image in the Blood Pressure folder, and a root file
		// whose Uri goes into EXTRA_STREAM.
		File sent = new File(root, "mytattoo.jpg");

		Intent chooser = lift(R.id.share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		assertEquals(Uri.fromFile(sent), share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Finger Scanner Prank Blood Pressure", share.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("Finger Scanner Prank Blood Pressure", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
		assertTrue(saved.length() > 0 && sent.length() > 0);

		// Deleting both files makes the later length checks prove that the WhatsApp press writes
		// them again.
		saved.delete();
		sent.delete();
		Intent whatsapp = lift(R.id.whatsapp);
		assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
		assertEquals("com.whatsapp", whatsapp.getPackage());
		assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
		assertEquals(Uri.fromFile(sent), whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(saved.length() > 0 && sent.length() > 0);
	}

	@Test
	public void pressWithoutLiftDoesNothing() {
		for (int id : new int[] { R.id.rateme, R.id.moreapps, R.id.share, R.id.whatsapp }) {
			touch(id, MotionEvent.ACTION_DOWN);
		}
		// Each of the four views got only ACTION_DOWN and no intent was queued, so these links act
		// on release.
		assertNull(shadowOf(result).getNextStartedActivity());
	}

	@Test
	public void backShowsAdThenOpensFirstActivity() {
		PagesTest.back(result);
		PagesTest.assertAdCall("RevMob", "showFullscreen");
		PagesTest.assertOpened(result, FirstActivity.class);
	}
}
