/*
 * Holds the six views of one conference grid cell, stored in the cell's tag by ConfStateAdapter so
 * that recycled cells are rebound without looking up their views again.
 */
package com.dalvaren.superphone.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalvaren.superphone.ext.CircleImageView;

final class ConfStateViewHolder
	{
		ConfStateViewHolder(ConfStateAdapter adp)
		{
			adapter = adp;
		}
		final ConfStateAdapter adapter;
  	CircleImageView avatar;
  	ImageView flagView;
    TextView nameView;
    TextView numberView;
    ImageView speakingView;
    ImageView statusView;
	}
