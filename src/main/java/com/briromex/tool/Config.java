/*
 * Keeps game settings as static state. The ad parameters and entry price are public fields that
 * other code overwrites, while the sound switch and points balance live in the "config"
 * preferences. Small helpers cover network state, channel, version name and debug builds. Methods
 * without a Context argument use mContext, which must be set before they are called.
 */
package com.briromex.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 游戏配置: 广告参数, 价格, 声音开关和积分
 */
public class Config {
	// 广告参数, 由友盟在线参数替换
	public static String WapsID = "default";
	public static String WapsPID = "default";
	public static String DJID = "default";
	public static String DJPWD = "default";
	/** 进入游戏所需积分 */
	public static int price = 100;
	public static Context mContext;

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public static String getSoundTag(Context context) {
		// Gives "on" until setSoundTag stores another tag.
		return getPreferences(context).getString("sound", "on");
	}

	public static void setSoundTag(Context context, String tag) {
		// commit writes before returning, so a screen created right after reads the new tag.
		getPreferences(context).edit().putString("sound", tag).commit();
	}

	public static Float getMoney() {
		// Gives 0 when nothing was saved; a null mContext throws a NullPointerException here, as
		// it does in setMoney and isNetworkConnected.
		return getPreferences(mContext).getFloat("money", 0);
	}

	public static void setMoney(float money) {
		getPreferences(mContext).edit().putFloat("money", money).commit();
	}

	public static boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// When there is no active network the info is null, and that counts as offline.
		return info != null && info.isConnected();
	}

	/** 渠道, 取自 AndroidManifest 的 UMENG_CHANNEL */
	public static String getChanel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// The empty string comes back only when the package lookup fails.
			return info.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static boolean DEBUG(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
