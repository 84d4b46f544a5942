/*
 * Holds shared game state as public static fields with no methods or locking: ints start at zero
 * and arrays, bitmaps and the typeface start at null until other code assigns them.
 */
package com.briromex.data;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class Cache {
	/**
	 * Indexed by the level number passed between screens. GameSubmenuActivity reads the entry's
	 * item count from it and falls back to 5 when that read fails.
	 */
	public static PointBigData[] pointBigData;
	public static PintuBlockData[] pintuBlockData;
	/**
	 * GameSubmenuActivity uses this as the number of cells its grid adapter is built with.
	 */
	public static int pointBigNum;
	public static int subMenuSpacing;
	public static int subMenuFontsSize;
	public static int subMenuWidth;
	public static int subMenuHeight;
	public static Bitmap MenuItemBg1;
	public static Bitmap MenuItemBg2;
	public static Bitmap MenuItemBg3;
	public static Bitmap MenuItemBg4;
	public static Bitmap MenuItemBg5;
	
	public static Bitmap MenuStar1;
	public static Bitmap MenuStar2;
	public static Bitmap MenuStar3;
	
	public static Bitmap MenuItemLock;
	public static Typeface FontsEn;
	public static int easyRowNum;
	public static int hardRowNum;
	public static int hardestRowNum;
	public static int pointSmallNum;
	public static int screenHeight;
	public static int screenWidth;
	
	public static int show_coin;
	public static int show_poster;
	public static int coinNow; 
	
	public static int firstStart;
	
	
	public static int enter_game_model;
	public static int small_point_model;
	public static int big_point_model;
	public static int small_point_num;
	public static int big_point_num;
	public static int playGameNum;
	
	public static int enter_game; 
	public static int small_point;
	public static int big_point;
	public static int enter_game_num;
	
	public static int playGameTime;

}
