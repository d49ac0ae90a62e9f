/*
 * Holds the four views of one call-detail row, so RecordCallDetailAdapter can rebind a recycled
 * row without searching its view tree again.
 */
package com.dalvaren.superphone.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class RecordCallDetailViewHolder {

    final RecordCallDetailAdapter adapter;
    TextView dateView;
    ImageView iconView;
    TextView statusView;
    TextView timeView;

    RecordCallDetailViewHolder(RecordCallDetailAdapter a) {
        adapter = a;
    }
    
}
