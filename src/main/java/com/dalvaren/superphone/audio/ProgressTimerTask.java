/*
 * On each run, asks the owner's handler for a progress update only while audio is playing and the
 * SeekBar is not pressed.
 */
package com.dalvaren.superphone.audio;

final class ProgressTimerTask extends java.util.TimerTask {
	final AudioPlayer owner;

	ProgressTimerTask(AudioPlayer r) {
		owner = r;
	}

	@Override
	public final void run() {
		if (owner.player == null)
			return;
		if (owner.player.isPlaying() && !owner.seekBar.isPressed()) {
			owner.progressHandler.sendEmptyMessage(0);
		}
	}

};
