package com.dalvaren.superphone.ext;

public interface OnSwitchChangeListener {
    /**
     * true from the voice switch, false from the video switch.
     */
    void onSwitchChanged(boolean isVoiceOnLine);
}
