/*
 * Supplies the three difficulty cards of a Gallery. Each position maps to one background drawable
 * and one label, which are kept in two parallel arrays, and getView builds a fresh 320 by 240
 * TextView from them on every call.
 */
package com.briromex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.briromex.game.R;

/**
 * 主菜单的三个难度
 */
public class MainMenuAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * images and names must keep the same length and order, because getCount reads images while
	 * getItem and getView index names with the same position.
	 */
	private int[] images = { R.drawable.level_easy, R.drawable.level_hard, R.drawable.level_hardest };
	private String[] names = { "简单", "困难", "超难" };

	public MainMenuAdapter(Context context) {
		mContext = context;
	}

	public int getCount() {
		return images.length;
	}

	public Object getItem(int position) {
		return names[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = new TextView(mContext);
		tv.setLayoutParams(new Gallery.LayoutParams(320, 240));
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(40);
		tv.setTextColor(Color.WHITE);
		tv.setBackgroundResource(images[position]);
		tv.setText(names[position]);
		return tv;
	}
}
