/*
 * Runs one puzzle. The launching intent gives the level, the count of open pictures and the
 * picture to play, and onCreate scales that asset to a screen-wide square for PintuView. When the
 * board is solved, onSolved may open and save the next picture, returns the open count to the
 * caller and closes once its dialog is dismissed.
 */
package com.briromex.pingtu;

import java.io.IOException;
import java.io.InputStream;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.briromex.data.Cache;
import com.briromex.tool.SaveData;

/**
 * 拼图界面
 */
public class PingtuMain extends Activity {
	private int mLevel;
	private int mItemNum;
	private int mItemIndex;
	private int mPictureNum;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		mLevel = bundle.getInt("level");
		mItemNum = bundle.getInt("itemNum");
		mItemIndex = bundle.getInt("itemIndex");
		// This array is indexed by mLevel, so level must be 0, 1 or 2; the counts are read from
		// Cache, which GameSetup.settingPintuRow fills.
		int[] rows = { Cache.easyRowNum, Cache.hardRowNum, Cache.hardestRowNum };
		try {
			String[] imgs = getAssets().list("point_img/easy");
			// The number of files in the folder caps how many pictures can ever be opened, and
			// mItemIndex picks one by its place in the listing.
			mPictureNum = imgs.length;
			InputStream in = getAssets().open("point_img/easy/" + imgs[mItemIndex]);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			// The width is used for both sides, so the board is square and fills the screen width.
			int size = getResources().getDisplayMetrics().widthPixels;
			setContentView(new PintuView(this, Bitmap.createScaledBitmap(bitmap, size, size, true), rows[mLevel]));
		} catch (IOException e) {
			e.printStackTrace();
			// A missing asset closes the screen without setting any result.
			finish();
		}
	}

	/**
	 * 拼图完成. Solving the newest open picture opens the next one, if there is one.
	 */
	void onSolved() {
		// Only solving the newest open picture raises the count. With itemNum 3, index 2 raises it
		// to 4 and saves it, while index 1 keeps 3; once itemNum equals mPictureNum nothing
		// changes.
		if (mItemIndex == mItemNum - 1 && mItemNum < mPictureNum) {
			mItemNum++;
			new SaveData(this).saveItemNum(mLevel, mItemNum);
			Cache.pointBigData[mLevel].setItemNum(mItemNum);
		}
		Intent data = new Intent();
		data.putExtra("itemNum", mItemNum);
		setResult(RESULT_OK, data);
		DialogInterface.OnClickListener backListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int which) {
				finish();
			}
		};
		new AlertDialog.Builder(this).setTitle("提示").setMessage("恭喜你,拼图完成!").setPositiveButton("返回", backListener).show();
	}
}
