/*
 * Checks the main menu under Robolectric: the sound button and its saved tag, the exit dialog, and
 * what a tap on a level card does with no network, with a listed channel, with too few points and
 * with enough points. setUp resets the static state that Config and the SDK stubs share, so each
 * test starts with zero points and no online parameters.
 */
package com.briromex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Gallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.aeon.jjlsense.AppConnect;
import com.briromex.tool.Config;
import com.mobclick.android.MobclickAgent;

@RunWith(RobolectricTestRunner.class)
public class GameMainMenuActivityTest {

	@Before
	public void setUp() {
		// Gives every media source empty media info so that the menu's background music can be
		// created under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Clears the static context so that no test reuses one left by an earlier test.
		Config.mContext = null;
		AppConnect.setPoints(0);
		MobclickAgent.setConfigParams("hidAdvList", "");
		MobclickAgent.setConfigParams("price", "");
	}

	private static int backgroundOf(GameMainMenuActivity menu) {
		// Reads which drawable resource the sound button's background was made from.
		return shadowOf(menu.findViewById(R.id.sound).getBackground()).getCreatedFromResId();
	}

	private static AlertDialog tapLevel(GameMainMenuActivity menu, int position) {
		Gallery gallery = (Gallery) menu.findViewById(R.id.gallery);
		// Passes the first child as the clicked view; the position argument is what selects the
		// level.
		gallery.performItemClick(gallery.getChildAt(0), position, position);
		// Returns the newest dialog shown, which may be an older one if the tap showed none.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void soundTapFlipsImageAndIsKept() {
		GameMainMenuActivity menu = Robolectric.buildActivity(GameMainMenuActivity.class).setup().get();
		assertEquals(R.drawable.music_on, backgroundOf(menu));
		menu.findViewById(R.id.sound).performClick();
		assertEquals(R.drawable.music_off, backgroundOf(menu));
		assertEquals("off", Config.getSoundTag(menu));
		// A second menu reads the tag back from preferences, so the choice has to survive a new
		// activity.
		GameMainMenuActivity again = Robolectric.buildActivity(GameMainMenuActivity.class).setup().get();
		assertEquals(R.drawable.music_off, backgroundOf(again));
	}

	@Test
	public void offlineWithoutPointsAsksForNetwork() {
		// With no active network, Config.isNetworkConnected reports offline before the points
		// check is reached.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		GameMainMenuActivity menu = Robolectric.buildActivity(GameMainMenuActivity.class).setup().get();
		assertEquals("本游戏为联机游戏,请连接网络", shadowOf(tapLevel(menu, 0)).getMessage());
	}

	@Test
	public void listedChannelAndVersionGiveMismatch() {
		// This test expects an entry that joins the running build's channel and version name to
		// make a level tap show the mismatch message.
		MobclickAgent.setConfigParams("hidAdvList", "a1.0,official1.0");
		GameMainMenuActivity menu = Robolectric.buildActivity(GameMainMenuActivity.class).setup().get();
		assertEquals("抱歉！机型不匹配", shadowOf(tapLevel(menu, 0)).getMessage());
	}

	@Test
	public void tooFewPointsOfferTheWall() {
		// Starts LaunchView and closes it before the menu is built, so whatever it sets up at
		// creation is in place and its splash opens nothing.
		Robolectric.buildActivity(LaunchView.class).setup().pause().stop().destroy();
		GameMainMenuActivity menu = Robolectric.buildActivity(GameMainMenuActivity.class).setup().get();
		AlertDialog dialog = tapLevel(menu, 1);
		assertEquals("您当前的积分:0.0", shadowOf(dialog).getTitle());
		assertEquals("进入游戏需要" + Config.price + "积分,您的积分不足,可以免费获取积分。", shadowOf(dialog).getMessage());
		// Accepting the dialog must reach AppConnect.showAppOffers, the only code that sets
		// offersView, and the check below shows the class it built was MyOfferView.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the click posted before the result is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppConnect.offersView instanceof MyOfferView);
	}

	@Test
	public void missingOnlineParametersKeepTheDefaults() {
		// A null value is how the stub reports a parameter it could not get, so the menu has to
		// keep the default price and still show the points dialog.
		MobclickAgent.setConfigParams("price", null);
		MobclickAgent.setConfigParams("hidAdvList", null);
		GameMainMenuActivity menu = Robolectric.buildActivity(GameMainMenuActivity.class).setup().get();
		assertEquals("您当前的积分:0.0", shadowOf(tapLevel(menu, 0)).getTitle());
	}

	@Test
	public void enoughPointsOpenTheTappedLevel() {
		ActivityController<GameMainMenuActivity> controller = Robolectric.buildActivity(GameMainMenuActivity.class).setup();
		// Reports price + 1 points and then 0. The check after it expects the saved balance to
		// stay at price + 1 when a later, lower report arrives.
		AppConnect.setPoints(Config.price + 1);
		controller.pause().resume();
		AppConnect.setPoints(0);
		controller.pause().resume();
		assertEquals(Config.price + 1, Config.getMoney(), 0);
		tapLevel(controller.get(), 2);
		Intent next = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(GameSubmenuActivity.class.getName(), next.getComponent().getClassName());
		// The level extra equals the tapped Gallery position.
		assertEquals(2, next.getIntExtra("level", -1));
	}

	@Test
	public void backAsksThenExits() {
		GameMainMenuActivity menu = Robolectric.buildActivity(GameMainMenuActivity.class).setup().get();
		menu.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认要退出游戏吗?", shadowOf(dialog).getMessage());
		// Only the positive button finishes the activity; the back press alone just shows the
		// question.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}
}
