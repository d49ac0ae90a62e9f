/*
 * Holds the views of one record row: icon, container, avatar, name, number, time, count and
 * loading text. RecordImageListener hides loadingView once the row's image has loaded.
 */
package com.dalvaren.superphone.callrecord;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.ext.CircleImageView;
import com.dalvaren.superphone.ext.XTextView;

final class RecordViewHolder
{

    ImageView icon;
    RelativeLayout layout;
    CircleImageView avatar;
    XTextView nameView;
    XTextView numberView;
    TextView timeView;
    TextView countView;
    TextView loadingView;
    final RecordFragment fragment;

    RecordViewHolder(RecordFragment recordfragment)
    {
        fragment = recordfragment;
    }
}
