/*
 * Copies each progress report from the audio player into the recording entry at the reported
 * position, then redraws the list so the adapter shows the current position, duration and buffer
 * level.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.audio.ProgressListener;

final class PlaybackProgressListener implements ProgressListener {
  final PlayClickListener parent;

  PlaybackProgressListener(PlayClickListener parent) {
    this.parent = parent;
  }

  public final void onProgress(int position, int progress, int timeInMilliseconds, int totalTimeInMilliseconds, int bufferPercent) {
    // activity.recording is true while the user drags a seek bar. Reports are dropped during a
    // drag so they don't overwrite the dragged position.
    if (!parent.adapter.activity.recording) {
      parent.adapter.activity.recordings.get(position).paused = false;
      parent.adapter.activity.recordings.get(position).playing = true;
      parent.adapter.activity.recordings.get(position).progress = progress;
      parent.adapter.activity.recordings.get(position).timeMs = timeInMilliseconds;
      parent.adapter.activity.recordings.get(position).totalMs = totalTimeInMilliseconds;
      parent.adapter.activity.recordings.get(position).bufferPercent = bufferPercent;
      if (parent.adapter.activity.adapter != null) {
        parent.adapter.activity.adapter.notifyDataSetChanged();
      }
    }
  }
}
