/*
 * Verifies a phone number by code in one of two modes chosen by the intent's "type" extra. Mode 1
 * takes superNo from the extras and shows registration texts; mode 2 reads it from the
 * "super_phone" preference and shows safe-phone texts. Sending a code is tied to a countdown:
 * startCountdown locks the phone field and the send button and schedules a CountdownTimerTask
 * every second, and stopCountdown cancels the timer and unlocks both. onRefresh paints the next
 * button from the two fields, and onDestroy cancels the timer and both tasks.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.OnRefreshListener;
import com.dalvaren.superphone.ext.XEditText;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.Timer;

public class SafeTelActivity extends BaseActivity implements OnRefreshListener
{
    private View.OnClickListener clickListener = new SafeTelClickListener(this);
    int type = -1;
    VerifyCodeTask submitTask;
    SendCodeTask sendCodeTask;
    String superNo = "";
    String telNo="";
    XEditText phoneEdit, codeEdit;
    private LinearLayout titleBar, phoneRow, codeRow;
    private TextView tipText;
    Button sendCodeButton;
    private Button nextButton;
    int countdownSeconds = 60;
    Handler handler = new Handler();
    Timer countdownTimer;

    // Locks the phone input and counts down once a second until a new code may be requested
    static void startCountdown(SafeTelActivity activity) {
        // The count is reset to 60 on every start, so the label begins at 60 even if an earlier
        // countdown was stopped partway.
        activity.countdownSeconds = 60;
        activity.sendCodeButton.setText("获取验证码（" + activity.countdownSeconds + "）");
        activity.sendCodeButton.setEnabled(false);
        activity.phoneEdit.setEnabled(false);
        activity.sendCodeButton.setBackgroundResource(R.drawable.bd_gray_bg);
        // A cancelled Timer cannot schedule again, so each start makes a fresh one. The true
        // argument makes its thread a daemon, and its tasks run on that thread, not on the UI
        // thread.
        activity.countdownTimer = new Timer(true);
        // The first tick comes after one second and the rest follow every second after that.
        activity.countdownTimer.schedule(new CountdownTimerTask(activity), 1000L, 1000L);
    }

    static void stopCountdown(SafeTelActivity activity) {
        // The timer is null if no countdown has started yet, so this check lets stopCountdown run
        // first without failing.
        if (activity.countdownTimer != null) {
            activity.countdownTimer.cancel();
        }
        activity.sendCodeButton.setEnabled(true);
        activity.phoneEdit.setEnabled(true);
        activity.sendCodeButton.setBackgroundResource(R.drawable.bd_purple);
        activity.sendCodeButton.setText("获取验证码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_tel);
        // getInt returns 0 for a missing key. Any type other than 1 or 2 skips both branches
        // below, which leaves superNo empty and the title and button texts unset here.
        type = getIntent().getExtras().getInt("type");
        titleBar = (LinearLayout) findViewById(R.id.tel_top_layout);

        phoneRow = (LinearLayout) findViewById(R.id.safe_tel_edit_layout);
        codeRow = (LinearLayout) findViewById(R.id.safe_code_edit_layout);

        this.phoneEdit = (XEditText) phoneRow.findViewById(R.id.edit_layout_edit);
        this.codeEdit = (XEditText) codeRow.findViewById(R.id.edit_layout_edit);

        sendCodeButton = (Button) codeRow.findViewById(R.id.edit_layout_get);
        nextButton = (Button) findViewById(R.id.validate_tel_btn);
        tipText = (TextView) findViewById(R.id.ui_type);
        ImageView backImage = (ImageView) titleBar.findViewById(R.id.top_back);
        TextView titleText = (TextView) titleBar.findViewById(R.id.top_title);
        this.phoneEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.login_icon_call_s), null, null, null);
        this.codeEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.login_icon_key_n), null, null, null);

        this.phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        this.codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        if (type == 1) {
            this.superNo = getIntent().getExtras().getString("superNo");
            titleText.setText("注册新用户");
            this.tipText.setText("该手机号码用作验证星云号的归属权。");
            nextButton.setText("下一步");
        } else if (type == 2) {
            this.superNo = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
            titleText.setText("安全手机");
            this.tipText.setText("该手机号码用作验证星云号的归属权。");
            nextButton.setText("提交");
        }
        this.phoneEdit.setHint("请输入手机号码");
        this.codeEdit.setHint("请输入验证码");
        sendCodeButton.setText("获取验证码");
        this.phoneEdit.setCallbackWithIcons(this, R.mipmap.login_icon_call_s, R.mipmap.login_icon_call_n);
        this.codeEdit.setCallbackWithIcons(this, R.mipmap.login_icon_key_s, R.mipmap.login_icon_key_n);
        this.phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        sendCodeButton.setVisibility(View.VISIBLE);

        sendCodeButton.setOnClickListener(this.clickListener);
        nextButton.setOnClickListener(this.clickListener);
        backImage.setOnClickListener(this.clickListener);
    }

    @Override
    protected final void onStatusChanged(int status) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks once the screen is gone; each task is cancelled
        // only if one was assigned.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (submitTask != null) {
            submitTask.cancel(true);
        }
        if (sendCodeTask != null) {
            sendCodeTask.cancel(true);
        }
    }
    @Override
    public final void onRefresh() {
        String phone = this.phoneEdit.getText().toString().trim();
        String code = this.codeEdit.getText().toString().trim();
        // Example: phone "12345" with code " 7 " trims to "7", so both fields are non-empty and
        // the button turns purple; clearing the code turns it gray again.
        if ((phone.length() <= 0 || code.length() <= 0)) {
            this.nextButton.setBackgroundResource(R.drawable.bd_gray_bg);
        } else {
            this.nextButton.setBackgroundResource(R.drawable.bd_purple);
        }
    }
}
