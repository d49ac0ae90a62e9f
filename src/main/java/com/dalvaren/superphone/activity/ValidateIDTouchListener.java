/*
 * Touch listener that hides the soft keyboard for ValidateIDActivity on any touch and returns
 * false so the touch still reaches other handlers.
 */
package com.dalvaren.superphone.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dalvaren.superphone.util.PhoneUtils;

/**
 * 触摸页面时自动收起软键盘
 *
 */
final class ValidateIDTouchListener implements View.OnTouchListener {
    final ValidateIDActivity owner;

    ValidateIDTouchListener(ValidateIDActivity owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PhoneUtils.hideSoftInput(this.owner);
        return false;
    }
}
