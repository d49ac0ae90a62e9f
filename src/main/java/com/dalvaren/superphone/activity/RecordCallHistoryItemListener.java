package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped call in the history opens that call's item screen for its name and number. Its result
 * (a call placed) comes back under recordRequestCode, which onActivityResult leaves alone.
 */
final class RecordCallHistoryItemListener implements AdapterView.OnItemClickListener {
    final RecordCallDetailActivity activity;

    RecordCallHistoryItemListener(RecordCallDetailActivity a) {
        activity = a;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("name", activity.contactName);
        bundle.putString("number", activity.contactNumber);
        activity.startActivityNamedForResult("RecordCallItemActivity", activity.recordRequestCode, bundle);
    }
}
