/*
 * Routes clicks on the SeniorActivity screen: back finishes it, one entry opens RecordingActivity
 * and another opens ConfBillActivity, both by name with no extras; any other id is ignored.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;
import com.dalvaren.superphone.R;

final class SeniorClickListener implements View.OnClickListener {

    final SeniorActivity activity;

    SeniorClickListener(SeniorActivity senioractivity) {
	super();
	activity = senioractivity;
    }

    @Override
    public final void onClick(View v) {
	switch (v.getId()) {
	    case R.id.top_back:
		activity.finish();
		break;
	    case R.id.senior_click:
		activity.startActivityNamed("RecordingActivity", (Bundle) null);
		break;
	    case R.id.senior_bill_click:
		activity.startActivityNamed("ConfBillActivity", (Bundle) null);
		break;
	}
    }
}
