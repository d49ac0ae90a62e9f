package com.dalvaren.superphone.ext;

public interface OnSwitchChangeListener {
    /**
     * true when the dial input is touched, false when the result list is.
     */
    void onSwitchChanged(boolean isVoiceOnLine);
}
