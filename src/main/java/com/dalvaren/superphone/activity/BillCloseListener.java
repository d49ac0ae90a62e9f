/*
 * Click listener for the bill screen that finishes the activity when its back view is tapped.
 */
package com.dalvaren.superphone.activity;

import android.view.View;
import com.dalvaren.superphone.R;

final class BillCloseListener implements View.OnClickListener {
    final BillActivity activity;

    BillCloseListener(BillActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Clicks from any view other than bill_back fall through this switch and are ignored.
        switch (view.getId()) {
            case R.id.bill_back:
                this.activity.finish();
                return;
        }
    }
}
