/*
 * Callback contract with a single method, execute, that takes no arguments and returns nothing.
 */
package com.dalvaren.superphone.activity;

public interface ActionCallback {
    public void execute();
}
