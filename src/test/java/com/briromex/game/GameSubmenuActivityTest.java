/*
 * Checks a level's picture grid and the puzzle it starts. Open cells start PingtuMain with the
 * level, open count and index, while locked cells start nothing. solve plays a board to its end
 * with real taps, and the tests check that the open count grows, is returned and is saved only
 * when the newest picture is solved.
 */
package com.briromex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.briromex.data.Cache;
import com.briromex.data.PintuBlockData;
import com.briromex.pingtu.PingtuMain;
import com.briromex.tool.GameSetup;

@RunWith(RobolectricTestRunner.class)
public class GameSubmenuActivityTest {

	@Before
	public void setUp() {
		// Fills Cache with the saved progress and row counts before any activity reads them, since
		// the tests build activities directly.
		new InitGameData().initData(RuntimeEnvironment.getApplication());
		new GameSetup(RuntimeEnvironment.getApplication()).settingPintuRow();
	}

	private static GameSubmenuActivity submenu(int level) {
		return Robolectric.buildActivity(GameSubmenuActivity.class, new Intent().putExtra("level", level)).setup().get();
	}

	private static Intent tapCell(GameSubmenuActivity submenu, int position) {
		GridView grid = (GridView) submenu.findViewById(R.id.main_gridview);
		// A null view is enough, because the submenu reads only the position.
		grid.performItemClick(null, position, position);
		// Returns null when the tap started nothing, as for a locked cell.
		return shadowOf(submenu).getNextStartedActivity();
	}

	private static void tap(View board, int place) {
		PintuBlockData block = Cache.pintuBlockData[place];
		long now = SystemClock.uptimeMillis();
		// Touches one pixel inside the block at that place; PintuView maps the point back to the
		// same place from the block size.
		board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, block.getCoordX() + 1, block.getCoordY() + 1, 0));
	}

	/** Plays the puzzle that the intent starts to its end and returns the finished activity. */
	private static PingtuMain solve(Intent intent) {
		// Clears the previous dialog so that the no-dialog check in the loop covers only this
		// puzzle.
		ShadowAlertDialog.reset();
		PingtuMain game = Robolectric.buildActivity(PingtuMain.class, intent).setup().get();
		// PingtuMain sets PintuView as its whole content, so it is the content frame's only child.
		View board = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		int[] rows = { Cache.easyRowNum, Cache.hardRowNum, Cache.hardestRowNum };
		int level = intent.getIntExtra("level", 0);
		assertEquals(rows[level] * rows[level], Cache.pintuBlockData.length);
		for (int place = 0; place < Cache.pintuBlockData.length; place++) {
			// Sorts by swaps: for each place in turn, it scans forward for the block whose id
			// belongs there and swaps it home with two taps. With ids [2,0,1], place 0 finds id 0
			// at place 1, giving [0,2,1], and place 1 then finds id 1 at place 2, giving [0,1,2].
			for (int from = place; Cache.pintuBlockData[place].getId() != place; from++) {
				if (Cache.pintuBlockData[from].getId() == place) {
					// No dialog may appear before the final swap, so the board never reports
					// itself solved too early.
					assertNull(ShadowAlertDialog.getLatestAlertDialog());
					tap(board, from);
					tap(board, place);
				}
			}
		}
		// The last swap shows the completion dialog, and its button finishes the game.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
		return game;
	}

	@Test
	public void openCellStartsPuzzleAndLockedCellNothing() {
		GameSubmenuActivity submenu = submenu(1);
		assertEquals(Cache.pointBigNum, ((GridView) submenu.findViewById(R.id.main_gridview)).getAdapter().getCount());
		Intent game = tapCell(submenu, 0);
		assertEquals(PingtuMain.class.getName(), game.getComponent().getClassName());
		assertEquals(1, game.getIntExtra("level", -1));
		// A fresh level has one open picture, and the first cell is index 0.
		assertEquals(1, game.getIntExtra("itemNum", -1));
		assertEquals(0, game.getIntExtra("itemIndex", -1));
		// With one picture open, cell 1 is locked, so tapping it starts nothing.
		assertNull(tapCell(submenu, 1));
	}

	@Test
	public void solvingNewestPictureOpensTheNext() {
		GameSubmenuActivity submenu = submenu(2);
		PingtuMain game = solve(tapCell(submenu, 0));
		Intent result = shadowOf(game).getResultIntent();
		// Solving picture 0 while one is open raises the returned count to 2.
		assertEquals(2, result.getIntExtra("itemNum", -1));
		// Reloading from preferences shows that the new count was saved for level 2 only.
		new InitGameData().initData(game);
		assertEquals(2, Cache.pointBigData[2].getItemNum());
		assertEquals(1, Cache.pointBigData[0].getItemNum());
		// Hands the result back so that the submenu learns the new count and cell 1 opens.
		shadowOf(submenu).receiveResult(shadowOf(submenu).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
		Intent next = tapCell(submenu, 1);
		assertEquals(1, next.getIntExtra("itemIndex", -1));
		assertEquals(2, next.getIntExtra("itemNum", -1));
	}

	@Test
	public void solvingOlderOrLastPictureKeepsItemNum() {
		Intent older = new Intent().putExtra("level", 0).putExtra("itemNum", 3).putExtra("itemIndex", 1);
		// Index 1 is not the newest of 3 open pictures, so the count stays 3.
		assertEquals(3, shadowOf(solve(older)).getResultIntent().getIntExtra("itemNum", -1));
		int all = Cache.pointBigNum;
		// The newest picture with all pictures open has no next one, so the count stays at all.
		Intent last = new Intent().putExtra("level", 0).putExtra("itemNum", all).putExtra("itemIndex", all - 1);
		assertEquals(all, shadowOf(solve(last)).getResultIntent().getIntExtra("itemNum", -1));
		// Neither solve saved anything, so level 0 still loads 1.
		new InitGameData().initData(RuntimeEnvironment.getApplication());
		assertEquals(1, Cache.pointBigData[0].getItemNum());
	}
}
