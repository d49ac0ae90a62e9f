/*
 * Click listener bound to one row's number; on click it asks the adapter's owner activity to
 * unbind that number through unbindSuperNumber.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

/**
 * 解绑按钮点击监听器
 *
 */
final class UnbindClickListener implements View.OnClickListener {
    final String number;
    final NumberListAdapter adapter;

    UnbindClickListener(NumberListAdapter adapter, String number) {
        this.adapter = adapter;
        this.number = number;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.owner.unbindSuperNumber(this.number);
    }
}
