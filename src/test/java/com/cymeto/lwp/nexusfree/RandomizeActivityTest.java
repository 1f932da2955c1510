/*
 * Checks with Robolectric that opening RandomizeActivity changes the saved theme only when
 * LiveWallpaperService.started is set. With the flag cleared, the test expects a warning toast and
 * the seeded theme "5" left as it was. With the flag set, it expects a generating toast, theme
 * "-1" and a non-empty directionBunga1 value. The activity finishes in both cases.
 */
package com.cymeto.lwp.nexusfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RandomizeActivityTest {
	/**
	 * The test seeds and reads back the activity's writes through this preference file, so it must
	 * be the file the activity uses.
	 */
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("livewallpaperservicesettings", Context.MODE_PRIVATE);

	@Test
	public void randomizesOnlyWhileTheWallpaperRuns() {
		prefs.edit().putString("theme", "5").commit();
		// started is a static flag, so it has to be set before each build; setup() runs the
		// activity's whole start-up at once.
		LiveWallpaperService.started = false;
		Activity a = Robolectric.buildActivity(RandomizeActivity.class).setup().get();
		assertEquals("You need to set the Next Nexus Live Wallpaper first", ShadowToast.getTextOfLatestToast());
		assertEquals("5", prefs.getString("theme", null));
		assertTrue(a.isFinishing());

		LiveWallpaperService.started = true;
		a = Robolectric.buildActivity(RandomizeActivity.class).setup().get();
		assertEquals("Generate....", ShadowToast.getTextOfLatestToast());
		assertEquals("-1", prefs.getString("theme", null));
		assertFalse(prefs.getString("directionBunga1", "").isEmpty());
		assertTrue(a.isFinishing());
	}
}
