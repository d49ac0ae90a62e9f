/*
 * Runs a once-per-second countdown on ValidateIDActivity's resendText view. The background loop
 * decrements the activity's countdown field and publishes each new value. The UI callbacks disable
 * the text and show the number while counting, then re-enable it and restore its label and colour
 * when "0" arrives or the task is cancelled, calling stopCountdown in both cases. The activity
 * field has to be set before execute, because onPreExecute reads it.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

final class CountdownTask extends AsyncTask {
    ValidateIDActivity activity;

    // Counts the activity's remaining seconds down once per second, publishing each value.
    private String countDown() {
        try {
            // The counter lives on the activity and is changed from this background thread. A
            // start of 60 publishes "59" down to "0", while a start of 0 publishes nothing.
            while (this.activity.countdown > 0) {
                Thread.sleep(1000L);
                this.activity.countdown--;
                publishProgress(new String[]{String.valueOf(this.activity.countdown)});
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected final Object doInBackground(Object[] objArr) {
        return countDown();
    }

    protected final void onCancelled() {
        super.onCancelled();
        ValidateIDActivity.stopCountdown(this.activity);
        this.activity.resendText.setText("获取验证码");
        this.activity.resendText.setEnabled(true);
        this.activity.resendText.setTextColor(-12017447);
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        if (!this.activity.isFinishing()) {
            this.activity.resendText.setTextColor(-1752766);
            this.activity.resendText.setText("获取验证码 (" + this.activity.countdown + ")");
            this.activity.resendText.setEnabled(false);
        }
    }

    protected final void onProgressUpdate(Object[] objArr) {
        objArr = (String[]) objArr;
        super.onProgressUpdate(objArr);
        if (!this.activity.isFinishing()) {
            if (objArr[0].equals("0")) {
                this.activity.resendText.setText("获取验证码");
                this.activity.resendText.setEnabled(true);
                this.activity.resendText.setTextColor(-12017447);
                ValidateIDActivity.stopCountdown(this.activity);
                return;
            }
            this.activity.resendText.setTextColor(-1752766);
            this.activity.resendText.setText("获取验证码 (" + objArr[0] + ")");
        }
    }
}
