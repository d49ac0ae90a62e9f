/*
 * Drives the record page's search from the number input. After each edit the whole current text
 * goes to RecordFragment.search on page 0, skipped only when the page list is null. The
 * before-change and on-change callbacks do nothing.
 */
package com.dalvaren.superphone.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvaren.superphone.callrecord.RecordFragment;

final class MainTextWatcher implements TextWatcher {
    final MainActivity activity;

    MainTextWatcher(MainActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (activity.pages != null) {
            RecordFragment callRecordFragment = (RecordFragment) activity.pages.get(0);
            // An empty string is passed through as well, for example when the input is cleared.
            callRecordFragment.search(s.toString());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int count, int after) {
    }
}
