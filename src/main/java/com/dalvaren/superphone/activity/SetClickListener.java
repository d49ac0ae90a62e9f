/*
 * Handles clicks on SetActivity. The user row opens UserActivity. When the network check passes,
 * the exit row shows a confirm dialog whose message includes the app name. Its positive button
 * wraps a LogoutConfirmCallback, so confirming runs the logout, and its negative button gets a
 * DismissClickListener.
 */
package com.dalvaren.superphone.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import com.dalvaren.superphone.R;

final class SetClickListener implements View.OnClickListener {

    final SetActivity activity;

    SetClickListener(SetActivity setactivity) {
	super();
	activity = setactivity;
    }

    @Override
    public final void onClick(View view) {
	switch (view.getId()) {
	    case R.id.set_user_layout:
		activity.startActivityNamed("UserActivity", (Bundle) null);
		break;
	    case R.id.set_exit:
		// Without network no dialog is shown, so logout can only start while checkNetwork passes.
		if (!activity.checkNetwork()) {
		    break;
		}
		String string = activity.getResources().getString(R.string.app_name);
		SetActivity setactivity = activity;
		String s1 = "\u786e\u5b9a\u9000\u51fa\u767b\u5f55" + string + "?";
		LogoutConfirmCallback logoutconfirmcallback = new LogoutConfirmCallback(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(setactivity);
		builder.setTitle("\u63d0\u793a\uff1a");
		builder.setMessage(s1);
		builder.setPositiveButton("\u786e\u5b9a", new ConfirmClickListener(setactivity, logoutconfirmcallback));
		builder.setNegativeButton("\u53d6\u6d88", new DismissClickListener(setactivity));
		builder.create().show();
		break;
	}
    }
}
