/*
 * Runs the app the way a launcher would. It builds the activity from the package's launch intent,
 * waits out the splash with LaunchViewTest.runSplash and builds the screen the splash asked for.
 * It then prints that screen's view tree, one indented line per view with its id, its background
 * resource and its text. An adapter view prints its adapter's items instead of its children.
 */
package com.briromex.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game under Robolectric from the manifest's launcher activity, lets the splash run its
 * course and prints the screen that it lands on. Not part of the test run: mvn test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	private static Activity start(Intent intent) throws Exception {
		// Loads the class named in the intent by reflection, so any activity the splash names can
		// be built; a class that is not an activity throws ClassCastException.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		// Gives every media source empty media info so that the menu's looping music can be
		// created.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		Context app = RuntimeEnvironment.getApplication();
		Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		System.out.println("Started " + splash.getClass().getSimpleName());
		Activity screen = start(LaunchViewTest.runSplash(splash));
		System.out.println("Landed on " + screen.getClass().getSimpleName() + ":");
		print(screen.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// Every printed view needs a resource id, because the entry-name lookup throws
		// Resources.NotFoundException for one without an id.
		String line = indent + view.getClass().getSimpleName() + " #" + view.getResources().getResourceEntryName(view.getId());
		// getCreatedFromResId is 0 for a background not made from a resource, so only resource
		// backgrounds are named.
		if (view.getBackground() != null && shadowOf(view.getBackground()).getCreatedFromResId() != 0) {
			line += " [" + view.getResources().getResourceEntryName(shadowOf(view.getBackground()).getCreatedFromResId()) + "]";
		}
		if (view instanceof TextView) {
			line += " \"" + ((TextView) view).getText() + "\"";
		}
		System.out.println(line);
		// Items are listed from the adapter rather than by recursing into children, so items not
		// laid out are still shown; the main menu's Gallery, for example, prints its three level
		// names from MainMenuAdapter.getItem.
		if (view instanceof AdapterView) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			for (int i = 0; i < adapter.getCount(); i++) {
				System.out.println(indent + "  item " + i + ": " + adapter.getItem(i));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Each nesting level adds two spaces of indent.
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
