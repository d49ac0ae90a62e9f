/*
 * Dialog button listener that cancels all notifications, stores super_validate as 1 and sends the
 * user to LoginActivity. ValidateResultRunnable later reads that value to route to
 * ValidateActivity. When finishCurrent is true, only the current context is finished. Otherwise
 * every activity tracked by SuperApplication is finished first, and login is started with extra
 * launch flags.
 */
package com.dalvaren.superphone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import com.dalvaren.superphone.util.PrefsUtil;

final class LoginDialogListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    final boolean finishCurrent;
    final Context context;

    LoginDialogListener(BaseActivity activity, boolean finishCurrent, Context context) {
        this.activity = activity;
        this.finishCurrent = finishCurrent;
        this.context = context;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.cancelAllNotifications();
        if (this.finishCurrent) {
            PrefsUtil.saveInt(SuperApplication.getInstance(), "super_validate", 1);
            Intent intent = new Intent(this.context, LoginActivity.class);
            // The context is cast to Activity on the next line, so it must be one or the click
            // throws.
            this.context.startActivity(intent);
            ((Activity) this.context).finish();
        } else {
            PrefsUtil.saveInt(SuperApplication.getInstance(), "super_validate", 1);
            SuperApplication.getInstance().finishAllActivities();
            Intent intent = new Intent(this.context, LoginActivity.class);
            intent.addFlags(335544320);
            this.context.startActivity(intent);
        }
        dialogInterface.dismiss();
    }
}
