/*
 * Wraps one looping MediaPlayer for the background music. stop also releases it, so play and pause
 * must not be called on the same instance afterwards.
 */
package com.briromex.tool;

import android.content.Context;
import android.media.MediaPlayer;

import com.briromex.game.R;

/**
 * 背景音乐, 循环播放
 */
public class SoundControl {
	private MediaPlayer player;

	public SoundControl(Context context) {
		player = MediaPlayer.create(context, R.raw.bg_music);
		player.setLooping(true);
	}

	public void play() {
		player.start();
	}

	public void pause() {
		player.pause();
	}

	public void stop() {
		player.stop();
		player.release();
	}
}
