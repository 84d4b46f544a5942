/*
 * Counts the files under point_img/easy in the assets and passes that count three times to
 * SaveData.initData. An asset error is only logged, and nothing is saved in that case.
 */
package com.briromex.game;

import android.content.Context;
import android.content.res.AssetManager;

import com.briromex.tool.SaveData;

/**
 * 初始化基础数据
 */
public class InitGameData {
	public void initData(Context context) {
		int []imgLevel=new int[3];
		AssetManager assetMg = context.getAssets();
		
		try {
			int easyNum = assetMg.list("point_img/easy").length;
			
			imgLevel = new int[]{easyNum, easyNum, easyNum };
			SaveData save = new SaveData(context);
			save.initData(imgLevel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
