/*
 * Binds RecordingActivity.recordings to list rows. getView reuses or inflates a row, caches its
 * views in a RecordingViewHolder, and fills them from the entry's playback state, which the player
 * listeners keep updating before calling notifyDataSetChanged. It also writes shared state back
 * into the activity: playTask points at the holder just bound, and measured row heights are kept
 * in recordCount, pageIndex and totalPages. A row whose time prefix differs from the previous
 * row's shows a date header.
 */
package com.dalvaren.superphone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.util.PhoneUtils;

final class RecordingAdapter extends BaseAdapter {
  final RecordingActivity activity;

  RecordingAdapter(RecordingActivity activity) {
    super();
    this.activity = activity;
  }

  public final int getCount() {
    // A null list counts as empty, so no rows appear before the first load.
    return activity.recordings == null ? 0 : activity.recordings.size();
  }

  public final Object getItem(int p1) {
    // With no list, the position itself is returned.
    return activity.recordings == null ? p1 : activity.recordings.get(p1);
  }

  public final long getItemId(int p1) {
    return p1;
  }

  public final View getView(int position, View convertView, ViewGroup p3) {
    // Cleared first so that playTask ends up as either the recycled holder or a new one made in
    // this call.
    activity.playTask = null;
    View view = convertView;
    try {
      if (view != null) {
        // A recycled row already carries its holder as its tag, so no findViewById calls are
        // needed.
        activity.playTask = (RecordingViewHolder) view.getTag();
      } else {
        activity.playTask = new RecordingViewHolder(activity);
        view = LayoutInflater.from(activity)
            .inflate(R.layout.recording_listview_item, (ViewGroup) null);
        activity.playTask.rootView = view
            .findViewById(R.id.recording_listview_item_left_line);
        activity.playTask.contentLayout = (RelativeLayout) view
            .findViewById(R.id.recording_listview_item_play_layout);
        activity.playTask.actionLayout = (RelativeLayout) view
            .findViewById(R.id.recording_listview_item_name_layout);
        activity.playTask.playIcon = (ImageView) view
            .findViewById(R.id.recording_listview_item_right_flag);
        activity.playTask.playButton = (ImageButton) view
            .findViewById(R.id.recording_listview_item_play);
        activity.playTask.seekBar = (SeekBar) view
            .findViewById(R.id.recording_listview_item_seeker);
        activity.playTask.currentTimeLabel = (TextView) view
            .findViewById(R.id.recording_listview_item_curtime);
        activity.playTask.totalTimeLabel = (TextView) view
            .findViewById(R.id.recording_listview_item_durtime);
        activity.playTask.timeLabel = (TextView) view
            .findViewById(R.id.recording_listview_item_total);
        activity.playTask.nameLabel = (TextView) view
            .findViewById(R.id.recording_listview_item_name);
        activity.playTask.sizeLabel = (TextView) view
            .findViewById(R.id.recording_listview_item_time);
        activity.playTask.dateLabel = (TextView) view
            .findViewById(R.id.recording_listview_item_date);
        activity.playTask.newFlagIcon = (ImageView) view
            .findViewById(R.id.recordint_listview_item_sign);
        // Stored as the tag so that later recycling of this view can reach the holder.
        view.setTag(activity.playTask);
      }
      boolean expanded = activity.recordings.get(position).expanded;
      int progress = activity.recordings.get(position).progress;
      int timeMs = activity.recordings.get(position).timeMs;
      int totalMs = activity.recordings.get(position).totalMs;
      boolean paused = activity.recordings.get(position).paused;
      int buffer = activity.recordings.get(position).bufferPercent;
      boolean playing = activity.recordings.get(position).playing;
      String fileId = activity.recordings.get(position).fileName;
      String time = activity.recordings.get(position).recordingLogTime;
      String url = activity.recordings.get(position).id;
      // The row title is the last "_"-separated part of fileName, so "a_b_c" shows "c". A name
      // without "_" is shown whole.
      String[] split = fileId.split("_");
      activity.playTask.nameLabel.setText(split[split.length - 1]);
      activity.playTask.sizeLabel.setText(PhoneUtils.formatCompactDateTime(time));
      String year = "";
      // The header text is the first six characters of recordingLogTime. A shorter time gives an
      // empty header.
      if (time.length() >= 6) {
        year = time.substring(0, 6);
      } else {
        year = "";
      }
      boolean info = false;
      activity.playTask.dateLabel.setVisibility(View.VISIBLE);
      activity.playTask.dateLabel.setText(year);
      // The header and flag show on the first row and wherever the six-character prefix differs
      // from the previous row's, so consecutive entries with the same prefix share one header.
      if (position != 0) {
        String yearOfLast = activity.recordings.get(position - 1).recordingLogTime;
        // A previous time shorter than six characters is compared whole.
        if (yearOfLast.length() >= 6) {
          yearOfLast = yearOfLast.substring(0, 6);
        }
        if (year.equals(yearOfLast)) {
          activity.playTask.dateLabel.setVisibility(View.GONE);
          activity.playTask.newFlagIcon.setVisibility(View.GONE);

        } else {
          activity.playTask.dateLabel.setVisibility(View.VISIBLE);
          activity.playTask.newFlagIcon.setVisibility(View.VISIBLE);
          info = true;
        }
      } else {
        activity.playTask.dateLabel.setVisibility(View.VISIBLE);
        activity.playTask.newFlagIcon.setVisibility(View.VISIBLE);
        info = true;
      }
      if (expanded) {
        activity.playTask.contentLayout.setVisibility(View.VISIBLE);
        activity.playTask.playIcon.setImageResource(R.mipmap.icon_arrow_up);
      } else {
        activity.playTask.contentLayout.setVisibility(View.GONE);
        activity.playTask.playIcon.setImageResource(R.mipmap.icon_arrow_down);
      }
      // Seeking is allowed only while the entry is playing.
      if (playing) {
        activity.playTask.seekBar.setEnabled(true);
      } else {
        activity.playTask.seekBar.setEnabled(false);
      }
      // Measures the row with no size limits to get its natural height before layout.
      view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
          , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

      activity.recordCount = view.getMeasuredHeight();

      // The first measured height is kept in pageIndex. Afterwards, totalPages takes the first
      // measured height smaller than pageIndex and then stays fixed. For example, if rows measure
      // 120, 120 and 80, pageIndex is 120 and totalPages is 80.
      if (activity.pageIndex == 0) {
        activity.pageIndex = activity.recordCount;
      } else {
        if (activity.totalPages == 0) {// 只测量一次
          if (activity.recordCount < activity.pageIndex) {
            activity.totalPages = activity.recordCount;
          }
        }
      }

      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.playTask.rootView.getLayoutParams();
      params.setMargins(params.leftMargin, 0, params.rightMargin, 0);
      // Header rows get the height in pageIndex and other rows the height in totalPages, each
      // falling back to this row's measured height while it is still zero. With the example above,
      // header rows get 120 and other rows get 80.
      if (info) {
        params.height = activity.pageIndex == 0 ? activity.recordCount : activity.pageIndex;
      } else {
        params.height = activity.totalPages == 0 ? activity.recordCount : activity.totalPages;
      }

      if (paused) {
        activity.playTask.playButton.setImageResource(R.mipmap.info_icon_play);
      } else {
        activity.playTask.playButton.setImageResource(R.mipmap.info_icon_stop);
      }

      activity.playTask.seekBar.setSecondaryProgress(buffer);

      // New listeners are made on every bind because a recycled view can stand for a different
      // position.
      activity.playTask.actionLayout.setOnClickListener(new DeleteClickListener(this, position));

      // Times are stored in milliseconds and shown in whole seconds, so 65400 ms is passed as
      // formatDuration(65).
      activity.playTask.currentTimeLabel.setText(PhoneUtils.formatDuration(timeMs / 1000));

      String total = PhoneUtils.formatDuration(totalMs / 1000);
      activity.playTask.totalTimeLabel.setText(total);

      // The extra total label stays hidden until playback has moved past zero.
      if (timeMs <= 0) {
        activity.playTask.timeLabel.setVisibility(View.INVISIBLE);
      } else {
        activity.playTask.timeLabel.setVisibility(View.VISIBLE);
      }

      activity.playTask.timeLabel.setText(total);
      activity.playTask.seekBar.setProgress(progress);
      activity.playTask.seekBar.setOnSeekBarChangeListener(new SeekBarListener(activity, position));
      // The entry's id, not its fileName, is what the play listener receives as the file to play.
      activity.playTask.playButton.setOnClickListener(new PlayClickListener(this, position, url));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return view;
  }
}
