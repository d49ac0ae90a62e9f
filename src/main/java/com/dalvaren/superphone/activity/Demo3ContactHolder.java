/*
 * Caches the child views of one inflated conference grid cell so that a recycled cell can be
 * restyled without repeated findViewById lookups.
 */
package com.dalvaren.superphone.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalvaren.superphone.ext.CircleImageView;

final class Demo3ContactHolder
{
  CircleImageView avatar;
  ImageView animIcon;
  ImageView endMark;
  TextView nameText;
  TextView numberText;
  ImageView statusIcon;
  final Demo3Activity activity;

  Demo3ContactHolder(Demo3Activity paramDemo3Activity)
  {
    this.activity = paramDemo3Activity;
  }
}
