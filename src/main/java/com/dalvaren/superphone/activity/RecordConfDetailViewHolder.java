/*
 * Holds the four views of one group call-record row, so RecordConfDetailAdapter can rebind a
 * recycled row without looking the views up again.
 */
package com.dalvaren.superphone.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class RecordConfDetailViewHolder {

    final RecordConfDetailAdapter adapter;
    TextView dateView;
    ImageView iconView;
    TextView statusView;
    TextView timeView;

    RecordConfDetailViewHolder(RecordConfDetailAdapter a) {
        adapter = a;
    }
    
}
