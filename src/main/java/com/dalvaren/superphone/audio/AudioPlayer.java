/*
 * Plays one audio source at a time through a MediaPlayer and reports playback progress about once
 * per second to a ProgressListener. The constructor starts a Timer whose ProgressTimerTask runs on
 * the timer's own thread and posts a message to ProgressHandler. The handler reads the player's
 * position and duration and calls the listener. play resets and prepares the player, and
 * onPrepared starts it. release tears down both the player and the timer.
 */
package com.dalvaren.superphone.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.widget.SeekBar;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public final class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

	/**
	 * Set to null by release, which ProgressTimerTask checks before each run.
	 */
	public MediaPlayer player;
	SeekBar seekBar;
	/**
	 * Holds the last percent from onBufferingUpdate, or 0 before the first callback, and is passed
	 * through to onProgress.
	 */
	int bufferPercent = 0;
	private Timer timer = new Timer();
	TimerTask progressTask = new ProgressTimerTask(this);
	/**
	 * A Handler made with no Looper argument binds to the constructing thread's Looper, so
	 * handleMessage and the listener calls run on that thread.
	 */
	Handler progressHandler = new ProgressHandler(this);
	
	/**
	 * Passed unchanged as the first argument of onProgress.
	 */
	int id = 0;
	ProgressListener progressListener;

	public AudioPlayer(SeekBar seekBar) {
		this.seekBar = seekBar;
		try {
			player = new MediaPlayer();
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setOnBufferingUpdateListener(this);
			player.setOnPreparedListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The task first runs at once and then every 1000 ms.
		timer.schedule(progressTask, 0,1000);
	}

	/**
	 * 播放音频资源
	 * 
	 * @param url
	 */
	public final void play(String url) {
		try {
			// reset returns the player to the idle state so that setDataSource is allowed again
			// for a new url.
			player.reset();
			player.setDataSource(com.dalvaren.superphone.http.ServerAddress.resolve(url));
			// prepare blocks the calling thread. An exception from any step is printed and not
			// rethrown.
			player.prepare();// 缓冲
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onBufferingUpdate(MediaPlayer mp, int percent) {
		bufferPercent = percent;
		// The value is scaled to the SeekBar maximum. For example, with max 100, position 30000
		// and duration 120000 it is 25. It is only logged.
		int currentProgress = seekBar.getMax() * player.getCurrentPosition()
				/ player.getDuration();
		Log.e(currentProgress + "% play", percent + " buffer");
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		Log.e("mediaPlayer", "onCompletion");
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		mp.start();
		Log.e("mediaPlayer", "onPrepared");
	}
	
	public final void release(){
		// The player is stopped, released and nulled before the timer is cancelled, so a task run
		// already in progress sees null and returns.
		if (player != null) {
		      player.stop();
		      player.release();
		      player = null;
		}
		if (progressTask != null)
		    progressTask.cancel();
		timer.cancel();
	}
	
	/**
	 * 设置进度监听
	 * @param id
	 * @param listener
	 */
	public final void setProgressListener(int id,ProgressListener listener){
		this.id = id;
		this.progressListener = listener;
	}
 }
