/*
 * Feeds a grid with mCount cells numbered from 1, each a new TextView styled by the shared
 * FontsSetup. The item for a position is the position itself, so position 0 shows "1".
 */
package com.briromex.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briromex.tool.FontsSetup;

/**
 * 选择图片界面的格子, 每格显示图片序号
 */
public class SubmenuAdapter extends BaseAdapter {
	private Context mContext;
	private int mCount;
	private FontsSetup mFonts;

	public SubmenuAdapter(Context context, int count, FontsSetup fonts) {
		mContext = context;
		mCount = count;
		mFonts = fonts;
	}

	public int getCount() {
		return mCount;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = new TextView(mContext);
		tv.setGravity(Gravity.CENTER);
		// setFonts reads its typeface and size from Cache, so a FontsSetup must have been
		// constructed before the grid draws.
		mFonts.setFonts(tv);
		tv.setText(String.valueOf(position + 1));
		return tv;
	}
}
