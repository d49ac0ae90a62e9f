/*
 * Holds one number row's text view and unbind button, kept in the row's tag by NumberListAdapter
 * for reuse.
 */
package com.dalvaren.superphone.activity;

import android.widget.Button;
import android.widget.TextView;

/**
 * 号码列表项复用容器
 *
 */
final class NumberViewHolder {
    TextView nameView;
    Button unbindButton;
    final NumberListAdapter adapter;

    NumberViewHolder(NumberListAdapter adapter) {
        this.adapter = adapter;
    }
}
