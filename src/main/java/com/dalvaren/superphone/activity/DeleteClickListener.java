/*
 * Passes the row's position and its current expanded flag to the activity's selectItem, then
 * refreshes the list so the row is redrawn from the updated data.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
  final RecordingAdapter adapter;
  final int position;

  DeleteClickListener(RecordingAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public final void onClick(View p1) {
    adapter.activity.selectItem(position,
        adapter.activity.recordings.get(position).expanded);

    if (adapter.activity.adapter != null) {
      adapter.activity.adapter.notifyDataSetChanged();
    }
  }
}
