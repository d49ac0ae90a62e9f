package com.dalvaren.superphone.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.ext.XTextView;

/**
 * Row view holder that Demo4ContactAdapter keeps in each row's tag, reused when the row is
 * recycled.
 */
final class Demo4ContactHolder
{
  ImageView arrow;
  ImageView icon;
  LinearLayout groupHeader;
  TextView groupTitle;
  XTextView nameText;
  final Demo4Activity activity;

  Demo4ContactHolder(Demo4Activity paramDemo4Activity)
  {
    this.activity = paramDemo4Activity;
  }
}
