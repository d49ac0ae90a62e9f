/*
 * Collects a security email address, with a verify button and a submit button. Verify, submit and
 * back clicks all go to one SafeEmailClickListener. Text changes in the email field go to a
 * SafeEmailInputWatcher built on this activity. onDestroy cancels verifyTask when one has been
 * set.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.XEditText;

public class SafeEmailActivity extends BaseActivity
{
    SafeEmailSubmitTask verifyTask;
    private View.OnClickListener clickListener = new SafeEmailClickListener(this);
    Button submitButton;
    private Button sendCodeButton;
    XEditText emailEdit;
    private LinearLayout titleBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        titleBar = (LinearLayout) findViewById(R.id.email_layout);
        ImageView backImage = (ImageView) titleBar.findViewById(R.id.top_back);
        TextView titleText = (TextView) titleBar.findViewById(R.id.top_title);
        LinearLayout emailRow = (LinearLayout) findViewById(R.id.safe_email_edit_layout);
        this.emailEdit = (XEditText) emailRow.findViewById(R.id.edit_layout_edit);
        this.sendCodeButton = (Button) emailRow.findViewById(R.id.edit_layout_get);
        submitButton = (Button) findViewById(R.id.email_btn);
        
        this.emailEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.login_icon_maill_s), null, null, null);
        
        this.sendCodeButton.setText("验证邮箱");
        this.emailEdit.setHint("请输入真实可用邮箱");
        titleText.setText("安全邮箱");
        this.submitButton.setText("提交");

        // The email-address variation asks the keyboard for an email layout; no length filter is
        // set on this field.
        this.emailEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        
        this.sendCodeButton.setOnClickListener(this.clickListener);
        backImage.setOnClickListener(this.clickListener);
        this.submitButton.setOnClickListener(this.clickListener);

        // This field uses setChangeCallback with a separate watcher object instead of calling back
        // into the activity through setCallbackWithIcons.
        this.emailEdit.setChangeCallback(new SafeEmailInputWatcher(this));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // verifyTask stays null until something assigns it, so the check avoids calling cancel on
        // nothing.
        if (verifyTask != null) {
            verifyTask.cancel(true);
        }
    }
    @Override
    protected final void onStatusChanged(int status) {
        
    }
}
