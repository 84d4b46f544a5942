/*
 * Shows a grid of pictures for the level passed in, and opens PingtuMain for a tapped cell only
 * while its position is below the openable count. That count starts from Cache.pointBigData. It is
 * replaced by the "itemNum" PingtuMain returns with RESULT_OK, and the grid is then redrawn.
 */
package com.briromex.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.briromex.adapter.SubmenuAdapter;
import com.briromex.data.Cache;
import com.briromex.pingtu.PingtuMain;
import com.briromex.tool.FontsSetup;
import com.mobclick.android.MobclickAgent;

/**
 * 选择图片界面控制类
 */
public class GameSubmenuActivity extends Activity implements AdapterView.OnItemClickListener {
	private SubmenuAdapter mAdapter;
	/**
	 * Number of openable cells. It stays 0 until onCreate sets it.
	 */
	private int mItemEnterNum = 0;
	private int mLevel = 0;
	private boolean update_text;

	private int PICTURE_MANAGER_RESULT = 1;
	private Context mContext;
	private String displayText ;
	/** Handler */
	private final Handler mHandler = new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_select);
		// Throws if the starting intent has no extras. The main menu puts "level" in them.
		mLevel = getIntent().getExtras().getInt("level");
		mContext = this;
		
		// 设置视图
		GridView gridView = (GridView) findViewById(R.id.main_gridview);
		int itemNum = Cache.pointBigNum;
		

		try {
			// Any failure here, such as a null array or a level past its end, falls back to five
			// openable cells.
			mItemEnterNum = Cache.pointBigData[mLevel].getItemNum();
			
		} catch (Exception e) {
			e.printStackTrace();
			mItemEnterNum = 5;
		}
		
		
		// The grid size comes from Cache.pointBigNum, whatever the level, so cells at or past
		// mItemEnterNum are shown but ignore taps.
		mAdapter = new SubmenuAdapter(this, itemNum,new FontsSetup(this));
		gridView.setAdapter(mAdapter);
		gridView.setOnItemClickListener(this);
	}
	

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 跳转activity处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICTURE_MANAGER_RESULT && resultCode == RESULT_OK) {
			// Expects the result to carry extras; with none, getExtras returns null and this line
			// throws.
			mItemEnterNum = data.getExtras().getInt("itemNum");
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 进入游戏
	 */
	
	public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
		// With mItemEnterNum 5, positions 0 to 4 open. Clicks beyond that are ignored.
		if (position < mItemEnterNum) {
			Intent intent = new Intent();
			intent.setClass(this, PingtuMain.class);
			Bundle bundle = new Bundle();
			bundle.putInt("level", mLevel);
			bundle.putInt("itemNum", mItemEnterNum);
			bundle.putInt("itemIndex", position);
			intent.putExtras(bundle);
			startActivityForResult(intent, PICTURE_MANAGER_RESULT);
		}
	}
}
