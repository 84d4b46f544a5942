/*
 * Copies the row counts of the three levels, from easy to hardest, out of the pintu_row integer
 * array into Cache; the array needs at least three entries.
 */
package com.briromex.tool;

import android.content.Context;

import com.briromex.data.Cache;
import com.briromex.game.R;

/**
 * 游戏设置: 三个难度的拼图行数
 */
public class GameSetup {
	private Context mContext;

	public GameSetup(Context context) {
		mContext = context;
	}

	public void settingPintuRow() {
		int[] row = mContext.getResources().getIntArray(R.array.pintu_row);
		Cache.easyRowNum = row[0];
		Cache.hardRowNum = row[1];
		Cache.hardestRowNum = row[2];
	}
}
