/*
 * Single-method callback that ConfirmClickListener invokes when its dialog button is pressed.
 */
package com.dalvaren.superphone.activity;

public interface ConfirmCallback {
    public void confirm();
}
