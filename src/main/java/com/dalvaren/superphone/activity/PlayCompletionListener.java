/*
 * When playback ends, resets the entry at activity.selectedIndex to a stopped state: paused, not
 * playing, time and progress at zero. It then redraws the list so the row shows the play icon and
 * an empty bar.
 */
package com.dalvaren.superphone.activity;

import android.media.MediaPlayer;

final class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
  final PlayClickListener parent;
  PlayCompletionListener(PlayClickListener parent) {
    this.parent = parent;
  }
  
  public final void onCompletion(MediaPlayer p1){
    parent.adapter.activity.recordings.get(parent.adapter.activity.selectedIndex).paused = true;
    parent.adapter.activity.recordings.get(parent.adapter.activity.selectedIndex).playing = false;
    parent.adapter.activity.recordings.get(parent.adapter.activity.selectedIndex).timeMs = 0;
    parent.adapter.activity.recordings.get(parent.adapter.activity.selectedIndex).progress = 0;
    if(parent.adapter.activity.adapter != null){
      parent.adapter.activity.adapter.notifyDataSetChanged();
    }
  }
}
