/*
 * Opens the message menu for the long-pressed list position. Returning false reports the long
 * click to the AdapterView as not consumed.
 */
package com.dalvaren.superphone.activity;

import android.view.View;
import android.widget.AdapterView;

final class RecordMsgDetailLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
    final RecordMsgDetailActivity activity;

    RecordMsgDetailLongClickListener(RecordMsgDetailActivity a) {
        activity = a;
    }

    public final boolean onItemLongClick(AdapterView adapterview, View view, int i, long l) {
        activity.showMessageMenu(i);
        return false;
    }
}
