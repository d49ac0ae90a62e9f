/*
 * Applies a ValidateIDActivity verification result after dismissing the progress indicator. A
 * failure shows the parser's text. A success saves the user name, clears super_validate_id, opens
 * the next screen, marks the activity verified and finishes it.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import com.dalvaren.superphone.protocol.parse.NonEmptyPairParser;
import com.dalvaren.superphone.util.PrefsUtil;
import com.dalvaren.superphone.util.SignChecker;

final class ValidateResultRunnable implements Runnable {
    final ValidateIDActivity activity;
    final NonEmptyPairParser result;

    ValidateResultRunnable(ValidateIDActivity activity, NonEmptyPairParser result) {
        this.activity = activity;
        this.result = result;
    }

    public final void run() {
        activity.dismissProgress();
        // Any stateCode that SignChecker.isNonNegative rejects counts as a failure and leaves the
        // activity open.
        if (!SignChecker.isNonNegative(result.stateCode)) {
            activity.showToast(result.text);
        } else {
            activity.showToast("验证身份成功！");
            PrefsUtil.saveString(activity, "super_app_uer_name", activity.userName);
            PrefsUtil.saveInt(SuperApplication.getInstance(), "super_validate_id", 0);
            // When super_validate is 1, as LoginDialogListener stores it, the flow goes to
            // ValidateActivity. Any other value accepts the use agreement and opens MainActivity.
            if (PrefsUtil.getIntOrNegative(SuperApplication.getInstance(), "super_validate") == 1) {
                activity.startActivityNamed("ValidateActivity", (Bundle) null);
            } else {
                PrefsUtil.saveBoolean(activity, "super_use_agreement", Boolean.valueOf(true));
                activity.startActivityNamed("MainActivity", (Bundle) null);
            }
            ValidateIDActivity.markVerified(activity);
            activity.finish();
        }
    }
}
