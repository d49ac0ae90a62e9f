/*
 * Click handler that ignores which view was clicked and passes the activity it was built with to
 * AccountBillActivity.goBackOrFinish.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

final class AccountBillClickListener implements View.OnClickListener {

	AccountBillClickListener(AccountBillActivity activity) {
		this.activity = activity;
	}
	
	final AccountBillActivity activity;
	
	@Override
	public final void onClick(View v) {
		AccountBillActivity.goBackOrFinish(activity);
	}
}
