/*
 * Lets the user seek within the current recording. While a drag is in progress, activity.recording
 * is true, which keeps progress reports from overwriting the row. Each change is converted to
 * milliseconds and applied with seekTo when the drag ends.
 */
package com.dalvaren.superphone.activity;

import android.widget.SeekBar;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final RecordingActivity activity;
  int progress;
  private int index;

  public SeekBarListener(RecordingActivity activity, int index) {
    super();
    this.activity = activity;
    this.index = 0;
    this.index = index;
  }

  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (activity.player != null && activity.player.player != null) {
      int total = activity.player.player.getDuration();
      // Scales bar units to milliseconds, so progress 50 of max 100 with a 200000 ms duration
      // gives 100000.
      this.progress = progress * total / seekBar.getMax();
      activity.recordings.get(index).timeMs = total;
      activity.recordings.get(index).progress = this.progress;
    }
  }

  public final void onStartTrackingTouch(SeekBar p1) {
    activity.recording = true;
  }

  public final void onStopTrackingTouch(SeekBar p1) {
    if (activity.player != null && activity.player.player != null) {
      activity.player.player.seekTo(progress);
    }
    activity.recording = false;
  }
}
