/*
 * Shows the main menu: a gallery of entries, a music toggle, and the check that decides what a tap
 * on an entry does. onCreate overrides Config ad settings from online parameters and then builds
 * the views. Each tap rereads the price and checks the network and the Config balance. It then
 * either shows an exit dialog, shows an offers dialog, or starts GameSubmenuActivity with the
 * tapped position. onResume asks AppConnect for the balance, and getUpdatePoints writes a positive
 * answer into Config for later taps to compare against the price.
 */
package com.briromex.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;

import com.aeon.jjlsense.AppConnect;
import com.aeon.jjlsense.UpdatePointsNotifier;
import com.briromex.adapter.MainMenuAdapter;
import com.briromex.tool.Config;
import com.briromex.tool.SoundControl;
import com.mobclick.android.MobclickAgent;

public class GameMainMenuActivity extends Activity implements UpdatePointsNotifier{
	private MainMenuAdapter mAdapter;
	private Context mContext;
	/**
	 * Background music player, created in onCreate and stopped in onDestroy. The toggle pauses and
	 * resumes it.
	 */
	private SoundControl sound;
	private ImageView soundView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Each online parameter may be null. Calling equals on null throws, and the catch then
		// skips the rest of the block, keeping the Config defaults there.
		String  DJ91ID=MobclickAgent.getConfigParams(this,"dj91ID");//从友盟取广告参数
		String  DJ91PWD=MobclickAgent.getConfigParams(this,"dj91PWD");//从友盟取广告参数
		String  wapsid=MobclickAgent.getConfigParams(this,"wapsid");//从友盟取广告参数
		try{
		if(!wapsid.equals("default")&&!wapsid.equals("")){
			Config.WapsID=wapsid;
		}
		// The ID and the password each replace their default only when they differ from "default".
		if(!DJ91ID.equals("default")){
			Config.DJID=DJ91ID;
		}
		if(!DJ91PWD.equals("default")){
			Config.DJPWD=DJ91PWD;
		}
			}catch(NullPointerException e){	}
		try{
			Integer.parseInt(Config.DJID);
		}catch(Exception e){
			
		}
		mContext = this;
		// Only the first activity that reaches this line fills Config.mContext, and it stores the
		// application context rather than this activity.
		if(Config.mContext == null) {
			Config.mContext = this.getApplicationContext();
		}
		setContentView(R.layout.main_menu);
		Gallery gallery = (Gallery) findViewById(R.id.gallery);
		soundView = (ImageView) findViewById(R.id.sound);
		soundView.setOnClickListener(soundListener);
		
		// Any stored tag other than "on" leaves the music silent and shows the off icon.
		String onoff =Config.getSoundTag(this);
		sound=new SoundControl(this);
		if (onoff.equals("on")) {
			sound.play();
			soundView.setBackgroundResource(R.drawable.music_on);
		} else {
			soundView.setBackgroundResource(R.drawable.music_off);
		}
		
		mAdapter = new MainMenuAdapter(this);
		gallery.setAdapter(mAdapter);
		AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
			/**
			 * 开始游戏,点击图片页面。进入进入选择游戏等级页面
			 */
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				boolean network=Config.isNetworkConnected();
				// The balance is a float and is compared below against the int price.
				Float money=Config.getMoney();
				/*
				 * 友盟信息
				 */
				String sprice=MobclickAgent.getConfigParams(mContext,"price");
				// A missing or empty price parameter keeps the current Config.price.
				if(sprice!=null && !sprice.equals("")){
					Config.price=Integer.parseInt(sprice);
				}
				
				String chanelV=Config.getChanel(mContext);
				chanelV=chanelV+Config.getVersion(mContext);
				
				// Offline with too little balance shows the network dialog, but offline with
				// enough balance still goes on. With money 50 and price 50 the difference is 0,
				// which is under the threshold, so an equal balance counts as too little.
				if(!network && money -Config.price<0.0000001f){
					toastNetwork();
				}else{
					String freeList=MobclickAgent.getConfigParams(mContext,"hidAdvList");
					// The channel and version are joined and matched as a substring of the list,
					// if there is one. On a match, or in debug, the "model mismatch" dialog is
					// shown and the game is not entered.
					if(freeList!=null && freeList.contains(chanelV) || Config.DEBUG(mContext)){
						onGetTrafficExchangeStatusOver1();
					}else{
							// With too little balance, enterGame only shows the balance and an
							// offers button. The submenu opens only on the else branch.
							if(money -Config.price<0.0000001f){
								enterGame(position);
							}else{
								onGetTrafficExchangeStatusOver(position);
							}
						}
					}
				}
		};
		gallery.setOnItemClickListener(itemClickListener);
		
	}

	/**
	 * Rereads the stored tag on every click instead of keeping a local flag, and changes the tag,
	 * the music and the icon together.
	 */
	private View.OnClickListener soundListener = new View.OnClickListener() {

		public void onClick(View v) {
			if (Config.getSoundTag(mContext).equals("off")) {
				sound.play();
				Config.setSoundTag(mContext, "on");
				soundView.setBackgroundResource(R.drawable.music_on);
			} else {
				Config.setSoundTag(mContext, "off");
				sound.pause();
				soundView.setBackgroundResource(R.drawable.music_off);
			}
		}
	};
	
	/**
	 * Its only button finishes this activity, so the game is not entered.
	 */
	private void onGetTrafficExchangeStatusOver1(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("提示").setMessage("抱歉！机型不匹配");
		DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int which) {
					finish();
			}
		};
		builder.setPositiveButton("退出", exitListener).show();
	}
	
	
	
	/**
	 * Shows a modal dialog rather than a toast. Its only button finishes this activity.
	 */
	private void toastNetwork(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("提示").setMessage("本游戏为联机游戏,请连接网络");
		DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int which) {
				finish();
			}
		};
		builder.setPositiveButton("退出", exitListener).show();
	}
	/**
	 * The title is active_title plus the current balance, and the message puts the price before
	 * two more resources. For example, balance 10.0 and price 50 place 10.0 and 50 in the text.
	 * The one button opens the AppConnect offers wall; any exception there is swallowed and the
	 * dialog just closes.
	 */
	private void enterGame(final int pos){
		String title =getResources().getString(R.string.active_title);
		title=title+Config.getMoney();
		String msg1 =getResources().getString(R.string.active_msg1);
		msg1=msg1+Config.price;
		msg1=msg1+getResources().getString(R.string.active_msg2);
		msg1=msg1+getResources().getString(R.string.active_msg3);
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(msg1);
		
		DialogInterface.OnClickListener offersListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int which) {
				try{
				AppConnect.getInstance(GameMainMenuActivity.this).showAppOffers(GameMainMenuActivity.this);
				}catch(Exception e){
				}
			}
		};
		
		builder.setPositiveButton("免费获取积分", offersListener);		
		
		builder.show();
	}
	
	/**
	 * Detaches drawable callbacks and empties the view tree before the music is stopped.
	 */
	protected void onDestroy() {
		super.onDestroy();

		unbindDrawables(findViewById(R.id.main_menu_layout));
		sound.stop();
	}

	/**
	 * Recurses depth-first: each background loses its callback, and children are handled before
	 * their parent is emptied. removeAllViews throws on AdapterView types such as Gallery, and
	 * that failure is ignored.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			try {
			((ViewGroup) view).removeAllViews();
			}catch(Exception e){
				
			}
		}
	}
	
	/**
	 * The gallery position becomes the "level" extra that GameSubmenuActivity uses to index
	 * Cache.pointBigData. This menu then finishes, so it is no longer on the back stack.
	 */
	public void onGetTrafficExchangeStatusOver(int position) {
		// 进入选择游戏等级页面
		Intent intent = new Intent();
		intent.setClass(this, GameSubmenuActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("level", position);
		intent.putExtras(bundle);
		startActivity(intent);
		super.finish();
	}

	/**
	 * Requests the balance every time the menu is shown. The answer arrives later through
	 * getUpdatePoints.
	 */
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		AppConnect.getInstance(this).getPoints(this);
	}
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Only a positive count is stored, so a zero result leaves the previous Config balance in
	 * place. The currency name is ignored.
	 */
	public void getUpdatePoints(String currencyName, int pointsLength) {
		if(pointsLength>0)
			Config.setMoney(pointsLength+0.0f);
		
	}
	
	/**
	 * Failures are ignored, which keeps the last known balance.
	 */
	public void getUpdatePointsFailed(String error) {
		
		
	}
	/**
	 * Replaces the default back action with a confirm dialog. The cancel listener does nothing, so
	 * that button only closes the dialog.
	 */
	public void onBackPressed(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this)
		 .setTitle("提示")
		 .setMessage("确认要退出游戏吗?");
		 DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener(){
		 public void onClick(DialogInterface dialogInterface, int i) {
		  finish();
		 }
		 };
		 DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener(){
		 public void onClick(DialogInterface dialogInterface, int i) {
		
		 }
		 };
		dialog.setPositiveButton("确认", exitListener);
		dialog.setNegativeButton("返回", cancel);
		dialog.show();
	}

}
