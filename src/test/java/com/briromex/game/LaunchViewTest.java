/*
 * Checks the splash screen. Left running, it fills Cache with picture count, progress and row
 * counts, opens the main menu and finishes; closed early, it opens nothing.
 */
package com.briromex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.briromex.data.Cache;

@RunWith(RobolectricTestRunner.class)
public class LaunchViewTest {

	/** Waits for the splash's own thread to start the next screen. */
	static Intent runSplash(Activity launch) throws InterruptedException {
		Intent next = null;
		// Polls up to 100 times at 100 ms, about ten seconds in all, and idles the main looper
		// each time so that whatever the splash thread posted gets to run.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(launch).getNextStartedActivity();
		}
		// Gives null when nothing started within the wait, which is what the second test expects.
		return next;
	}

	@Test
	public void startPreparesDataAndOpensMainMenu() throws Exception {
		LaunchView launch = Robolectric.buildActivity(LaunchView.class).setup().get();
		Intent next = runSplash(launch);
		assertEquals(GameMainMenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(launch.isFinishing());
		assertEquals(launch.getAssets().list("point_img/easy").length, Cache.pointBigNum);
		assertEquals(3, Cache.pointBigData.length);
		assertEquals(1, Cache.pointBigData[2].getItemNum());
		// Row counts must be positive and grow strictly from easy to hardest.
		assertTrue(0 < Cache.easyRowNum && Cache.easyRowNum < Cache.hardRowNum && Cache.hardRowNum < Cache.hardestRowNum);
	}

	@Test
	public void leavingDuringTheWaitOpensNothing() throws Exception {
		LaunchView launch = Robolectric.buildActivity(LaunchView.class).setup().pause().stop().destroy().get();
		assertNull(runSplash(launch));
	}
}
