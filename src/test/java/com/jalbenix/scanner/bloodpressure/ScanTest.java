/*
 * Drives ScanActivity, whose countdown moves only when advance idles the main looper for simulated
 * seconds. touch sends a MotionEvent through the activity at (100, 300). A held press starts the
 * scan line, the fingerprint background and the sound, and counts down from 10. Reaching zero
 * shows a dialog whose show view opens the result page.
 */
package com.jalbenix.scanner.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The scan screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
	ScanActivity scan;
	TextView time;

	@Before
	public void start() {
		// A device's decoder would read raw/scanning; Robolectric needs its media info given.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		scan = Robolectric.setupActivity(ScanActivity.class);
		time = scan.findViewById(R.id.time_count);
		advance(0);
	}

	void touch(int action) {
		scan.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, 300, 0));
	}

	static void advance(int seconds) {
		// idleFor moves the simulated clock and runs every main-looper task due in that span, so
		// advance(3) after a press ticks the count from 10 to 7. ResultTest also uses this helper.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void heldScanCountsDownAndOpensResult() {
		touch(MotionEvent.ACTION_DOWN);
		View line = scan.findViewById(R.id.scan_line);
		assertEquals(View.VISIBLE, line.getVisibility());
		assertNotNull(line.getAnimation());
		assertEquals(R.drawable.finger_print,
				shadowOf(scan.findViewById(R.id.scan_bg).getBackground()).getCreatedFromResId());
		assertTrue(scan.mp.isPlaying());
		assertEquals("10", time.getText().toString());
		advance(3);
		assertEquals("7", time.getText().toString());
		// 3 + 7 seconds brings the count to zero, which shows the dialog.
		advance(7);

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.show).performClick();
		PagesTest.assertOpened(scan, ResultActivity.class);
		PagesTest.assertAdCall("StartAppAd", "loadAd");
	}

	@Test
	public void liftStopsTheScanAndANewHoldScansAgain() {
		touch(MotionEvent.ACTION_DOWN);
		advance(4);
		// Releasing at 4 seconds stops the count at 10 − 4 = 6, and the next 10 seconds bring no
		// ticks and no dialog.
		touch(MotionEvent.ACTION_UP);
		advance(10);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("6", time.getText().toString());

		touch(MotionEvent.ACTION_DOWN);
		// A new press restarts from 10 rather than resuming at 6.
		assertEquals("10", time.getText().toString());
		advance(10);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backOpensFirstActivity() {
		PagesTest.back(scan);
		PagesTest.assertAdCall("StartAppAd", "onBackPressed");
		PagesTest.assertOpened(scan, FirstActivity.class);
	}
}
