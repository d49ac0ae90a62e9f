/*
 * Caches the child views of one inflated home list row so that a recycled row can be rebound
 * without new lookups.
 */
package com.dalvaren.superphone.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalvaren.superphone.ext.XTextView;

final class DemoListHolder
{
  ImageView icon;
  TextView rowView;
  XTextView subtitleText;
  XTextView titleText;
  final DemoActivity activity;

  DemoListHolder(DemoActivity paramDemoActivity)
  {
    this.activity = paramDemoActivity;
  }
}
