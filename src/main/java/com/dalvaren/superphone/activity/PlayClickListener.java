/*
 * Handles the play button of one recording row. If this row is the selected one and a player
 * exists, a click toggles pause and resume and updates the row's paused flag and the icon.
 * Otherwise the current player is released, and a new one is built for this row's file and wired
 * to progress and completion listeners.
 */
package com.dalvaren.superphone.activity;

import android.view.View;
import android.widget.ImageButton;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.audio.AudioPlayer;

final class PlayClickListener implements View.OnClickListener {
  final int position;
  final String fileName;
  final RecordingAdapter adapter;

  PlayClickListener(RecordingAdapter adapter, int position, String fileName) {
    this.adapter = adapter;
    this.position = position;
    this.fileName = fileName;
  }

  public final void onClick(View button) {
    if (adapter.activity.selectedIndex == position && adapter.activity.player != null) {
      if (adapter.activity.player.player.isPlaying()) {
        adapter.activity.player.player.pause();
        adapter.activity.recordings.get(position).paused = true;
        ((ImageButton) button).setImageResource(R.mipmap.info_icon_play);
      } else {
        adapter.activity.player.player.start();
        adapter.activity.recordings.get(position).paused = false;
        ((ImageButton) button).setImageResource(R.mipmap.info_icon_stop);
      }
    } else {
      if (adapter.activity.player != null) {
        adapter.activity.player.release();
        adapter.activity.player = null;
      }
      // The new player is bound to the seek bar in activity.playTask, which is the holder of the
      // row that getView bound most recently.
      adapter.activity.player = new AudioPlayer(adapter.activity.playTask.seekBar);
      adapter.activity.playRecording(fileName);
      // Progress callbacks carry this row's position, so PlaybackProgressListener updates this
      // row's entry.
      adapter.activity.player.setProgressListener(position, new PlaybackProgressListener(this));
      adapter.activity.player.player
          .setOnCompletionListener(new PlayCompletionListener(this));
    }
  }
}
