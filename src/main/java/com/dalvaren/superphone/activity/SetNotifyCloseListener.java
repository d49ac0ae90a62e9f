/*
 * Click listener that closes the notification settings screen by finishing its owning
 * SetNotifyActivity.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

/**
 * 设置页关闭监听器
 *
 */
final class SetNotifyCloseListener implements View.OnClickListener {
    final SetNotifyActivity owner;

    SetNotifyCloseListener(SetNotifyActivity owner2) {
        this.owner = owner2;
    }

    @Override
    public final void onClick(View view) {
        this.owner.finish();
    }
}
