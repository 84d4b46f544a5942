package com.briromex.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.aeon.jjlsense.AppConnect;
import com.briromex.tool.Config;
import com.briromex.tool.GameSetup;
import com.mobclick.android.MobclickAgent;

public class LaunchView extends Activity {
	protected boolean _active = true;
	protected int _splashTime = 2000;
	
	private ProgressDialog myDialog = null;
	
	/**展示文字*/
	TextView tv;
	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		MobclickAgent.onError(this);
		MobclickAgent.update(this);
		
		MobclickAgent.updateOnlineConfig(this);
		
		MobclickAgent.setDebugMode(false);
		
		//初始化 万普广告
		AppConnect.getInstance(Config.WapsID, Config.WapsPID,this);
		AppConnect.getInstance(this).setAdViewClassName("com.briromex.game.MyOfferView");

		 myDialog = ProgressDialog.show(LaunchView.this, "", "正在初始化数据,请稍等!", true);
		 
		 // Waits 3.5 s, dismisses the dialog in finally even if interrupted, waits 200 ms more,
		 // and then moves on, unless the user has left and this screen is finishing. All of this
		 // runs on this background thread, not the UI thread; onDestroy dismisses the dialog too.
		 new Thread() {
				public void run() {
					try {						
						sleep(3500);
					} catch (Exception e) {
						
					} finally {
						myDialog.dismiss();
						try {
							sleep(200);
						} catch (Exception e) {}
					
						if (!isFinishing())
							onWapsAdParamsEngineInitOver();
					}
				}
			}.start();
		 
	}
	
	/**
	 * Finishing on stop keeps the splash screen out of the back stack.
	 */
	protected void onStop(){
		finish();
		super.onStop();
	}
	
	protected void onDestroy(){
		myDialog.dismiss();
		super.onDestroy();
		AppConnect.getInstance(this).finalize();
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			_active = false;
		return true;
	}
	

	/**
	 *  初始化等待结束后进入主菜单
	 */
	public void onWapsAdParamsEngineInitOver() {
		// Saved data and row settings are prepared before the main menu starts, which relies on
		// them.
		new InitGameData().initData(this);
		new GameSetup(this).settingPintuRow();
		Intent intent = new Intent(this, GameMainMenuActivity.class);
		startActivity(intent);
		this.finish();
	}
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
}
