/*
 * Caches the views of one inflated recording row so getView can fill a recycled row without
 * looking them up again. RecordingAdapter stores it both as the row view's tag and in the
 * activity's playTask field.
 */
package com.dalvaren.superphone.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

final class RecordingViewHolder {
  final RecordingActivity activity;
  View rootView;
  RelativeLayout actionLayout;
  ImageView playIcon;
  RelativeLayout contentLayout;
  ImageButton playButton;
  SeekBar seekBar;
  TextView timeLabel;
  TextView totalTimeLabel;
  TextView currentTimeLabel;
  ImageView newFlagIcon;
  TextView nameLabel;
  TextView sizeLabel;
  TextView dateLabel;

  RecordingViewHolder(RecordingActivity activity) {
    super();
    this.activity = activity;
  }
}
