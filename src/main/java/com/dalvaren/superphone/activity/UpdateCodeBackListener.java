/*
 * Click listener that closes the password change screen by finishing its owning
 * UpdateCodeActivity.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

/**
 * 返回按钮点击监听器
 *
 */
final class UpdateCodeBackListener implements View.OnClickListener {
    final UpdateCodeActivity owner;

    UpdateCodeBackListener(UpdateCodeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.finish();
    }
}
