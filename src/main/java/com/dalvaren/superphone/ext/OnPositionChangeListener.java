/*
 * Callback interface with one method that receives an x and y integer pair.
 */
package com.dalvaren.superphone.ext;

public interface OnPositionChangeListener {
    void onPositionChanged(int x, int y);
}
