/*
 * Touch listener that hides the soft keyboard for ValidateActivity on any touch and returns false
 * so the touch is not consumed.
 */
package com.dalvaren.superphone.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dalvaren.superphone.util.PhoneUtils;

/**
 * 触摸页面时自动收起软键盘
 *
 */
final class ValidateTouchListener implements View.OnTouchListener {
    final ValidateActivity owner;

    ValidateTouchListener(ValidateActivity owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PhoneUtils.hideSoftInput(this.owner);
        return false;
    }
}
