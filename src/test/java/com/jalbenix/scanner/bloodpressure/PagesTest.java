/*
 * Checks the page chain through Robolectric. start builds a page and proves its banner was
 * attached, assertOpened pops the next started intent, assertAdCall reads the stub SDKs' log lines
 * and back presses the back key. Each test checks a page's Next and back paths in order, because
 * started intents and log entries are consumed as they are checked.
 */
package com.jalbenix.scanner.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.revmob.ads.banner.RevMobBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The page chain, its banners and its ad calls. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	static <T extends Activity> T start(Class<T> page) {
		T activity = Robolectric.setupActivity(page);
		ViewGroup ad = activity.findViewById(R.id.AdMobAd);
		// A RevMobBanner at index 0 of AdMobAd shows that onCreate ran its banner code.
		assertTrue(ad.getChildAt(0) instanceof RevMobBanner);
		return activity;
	}

	static void assertOpened(Activity from, Class<?> page) {
		// getNextStartedActivity removes the oldest queued intent, so each assertion consumes one
		// start and a second call sees the next one.
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(page.getName(), started.getComponent().getClassName());
	}

	/** Asserts that the last call logged under tag was call, then clears the log. */
	static void assertAdCall(String tag, String call) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Needs at least one entry under tag, since an empty list makes get(-1) throw. Clearing
		// afterwards lets the next check see only calls made after it.
		assertEquals(call, logs.get(logs.size() - 1).msg);
		ShadowLog.clear();
	}

	static void back(Activity activity) {
		// Both halves are sent because Activity tracks back on key down and runs its default back
		// action on key up. The pages' onKeyDown overrides react to the down event.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void launcherIsFirstActivityWithItsAppWall() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.jalbenix.scanner.bloodpressure");
		assertEquals(FirstActivity.class.getName(), launch.getComponent().getClassName());
		start(FirstActivity.class);
		assertAdCall("MMBestApps", "ShowDynamicAppWall");
	}

	@Test
	public void firstActivityLinksAndBack() {
		FirstActivity first = start(FirstActivity.class);
		first.findViewById(R.id.pre).performClick();
		assertOpened(first, TTActivity.class);
		first.findViewById(R.id.Next).performClick();
		assertOpened(first, SecondActivity.class);
		assertAdCall("RevMob", "showFullscreen");

		back(first);
		assertAdCall("MM", "ShowAppWall");
		assertTrue(first.isFinishing());
	}

	@Test
	public void middlePagesLeadOnAndBack() {
		// Each row holds a page, then the page its Next opens, then the page its back key opens.
		Class<?>[][] pages = { { SecondActivity.class, ThirdActivity.class, FirstActivity.class },
				{ ThirdActivity.class, FourActivity.class, SecondActivity.class },
				{ FourActivity.class, ScanActivity.class, ThirdActivity.class } };
		for (Class<?>[] page : pages) {
			Activity activity = start(page[0].asSubclass(Activity.class));
			activity.findViewById(R.id.Next).performClick();
			assertOpened(activity, page[1]);
			assertAdCall("RevMob", "showFullscreen");
			back(activity);
			assertAdCall("RevMob", "showFullscreen");
			assertOpened(activity, page[2]);
		}
	}

	@Test
	public void ttActivityLeadsOnToFirstAndBackIsDefault() {
		TTActivity tt = start(TTActivity.class);
		tt.findViewById(R.id.Next).performClick();
		assertOpened(tt, FirstActivity.class);
		assertAdCall("RevMob", "showFullscreen");
		back(tt);
		assertNull(shadowOf(tt).getNextStartedActivity());
		assertTrue(tt.isFinishing());
		// Starting TT logged RevMob start and createBanner, but the Next check cleared the log, so
		// an empty list shows that back made no RevMob call.
		assertTrue(ShadowLog.getLogsForTag("RevMob").isEmpty());
	}
}
