/*
 * Click listener that closes its screen by finishing its owning UnRegisterSuperNoActivity.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

/**
 * 关闭按钮点击监听器
 *
 */
final class UnRegisterBackListener implements View.OnClickListener {
    final UnRegisterSuperNoActivity owner;

    UnRegisterBackListener(UnRegisterSuperNoActivity owner2) {
        this.owner = owner2;
    }

    @Override
    public final void onClick(View v) {
        this.owner.finish();
    }
}
