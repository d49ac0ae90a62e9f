/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.dalvaren.superphone.ext;

public interface ConfirmCallback {

    public void onConfirm();
}
