package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

/**
 * Routes the senior screen's clicks; unlisted ids are ignored.
 */
final class SeniorClickListener implements View.OnClickListener {

    final SeniorActivity activity;

    SeniorClickListener(SeniorActivity senioractivity) {
	super();
	activity = senioractivity;
    }

    @Override
    public final void onClick(View v) {
	switch (v.getId()) {
	    case 2131427476:
		activity.finish();
		break;
	    case 2131427634:
		activity.startActivityNamed("RecordingActivity", (Bundle) null);
		break;
	    case 2131427636:
		activity.startActivityNamed("ConfBillActivity", (Bundle) null);
		break;
	}
    }
}
