/*
 * Keeps the number of open pictures for each level in the "save_data" preferences under keys
 * "itemNum0", "itemNum1" and so on, and loads them into Cache.pointBigData.
 */
package com.briromex.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.briromex.data.Cache;
import com.briromex.data.PointBigData;

/**
 * 保存游戏进度: 每个难度已开启的图片
 */
public class SaveData {
	private SharedPreferences sp;

	public SaveData(Context context) {
		sp = context.getSharedPreferences("save_data", Context.MODE_PRIVATE);
	}

	/**
	 * imgLevel holds the picture count of each level. The first picture of each level is open.
	 */
	public void initData(int[] imgLevel) {
		Cache.pointBigData = new PointBigData[imgLevel.length];
		for (int i = 0; i < imgLevel.length; i++) {
			PointBigData data = new PointBigData();
			data.setId(i);
			data.setItemNum(sp.getInt("itemNum" + i, 1));
			Cache.pointBigData[i] = data;
		}
		// Only the first entry sets pointBigNum, so every level shows as many cells as level 0 has
		// pictures.
		Cache.pointBigNum = imgLevel[0];
	}

	public void saveItemNum(int level, int itemNum) {
		sp.edit().putInt("itemNum" + level, itemNum).commit();
	}
}
