/*
 * Runs on the Handler's thread and turns the owner player's position and duration into a progress
 * value scaled to the SeekBar, then hands it to the listener.
 */
package com.dalvaren.superphone.audio;

import android.os.Message;

final class ProgressHandler extends android.os.Handler {
	final AudioPlayer owner;

	ProgressHandler(AudioPlayer p) {
		owner = p;
	}

	@Override
	public final void handleMessage(Message msg) {
		int position = owner.player.getCurrentPosition();
		int duration = owner.player.getDuration();

		if (duration > 0) {
			// 进度
			long pos = owner.seekBar.getMax() * position / duration;
			if(owner.progressListener!= null){
				owner.progressListener.onProgress(owner.id,(int) pos,position,duration,owner.bufferPercent);
			}
		}
	}

}
