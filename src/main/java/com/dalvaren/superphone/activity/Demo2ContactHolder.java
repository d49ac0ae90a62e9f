/*
 * Caches the child views of one inflated contact row so that a recycled row can be rebound without
 * repeated findViewById lookups.
 */
package com.dalvaren.superphone.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.ext.XTextView;

final class Demo2ContactHolder
{
  ImageView arrow;
  ImageView icon;
  LinearLayout groupHeader;
  TextView groupTitle;
  XTextView nameText;
  final Demo2Activity activity;

  Demo2ContactHolder(Demo2Activity paramDemo2Activity)
  {
    this.activity = paramDemo2Activity;
  }
}
