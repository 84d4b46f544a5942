/*
 * The constructor stores the grid font in Cache, the bold default typeface at 32 sp, and setFonts
 * applies it to any TextView afterwards.
 */
package com.briromex.tool;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.briromex.data.Cache;

/**
 * 选择图片界面的数字字体
 */
public class FontsSetup {

	public FontsSetup(Context context) {
		Cache.FontsEn = Typeface.DEFAULT_BOLD;
		Cache.subMenuFontsSize = 32;
	}

	public void setFonts(TextView tv) {
		tv.setTypeface(Cache.FontsEn);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Cache.subMenuFontsSize);
	}
}
