/*
 * Shows the password-setting step of registration. The number comes from the launching intent's
 * "superNo" extra and is shown read-only, while the user types a password and then types it again.
 * Edits in both password fields come back through onRefresh, which paints the submit button purple
 * when all three trimmed fields hold text and gray otherwise. Submit and back clicks share one
 * RegisterClickListener, and each eye icon gets its own toggle listener that holds that icon.
 * onDestroy cancels registerTask when one has been set.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.OnRefreshListener;
import com.dalvaren.superphone.ext.XEditText;

public class RegisterActivity extends BaseActivity implements OnRefreshListener {
    private View.OnClickListener clickListener = new RegisterClickListener(this);
    private Button submitButton;
    RegisterTask registerTask;
    private LinearLayout titleBar,phoneRow,passwordRow,confirmRow;
    XEditText superNoEdit,passwordEdit,confirmEdit;
    String telNo="";
    private String superNo="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // opened with its extras bundled or these two lines throw.
        this.telNo = getIntent().getExtras().getString("telNo");
        this.superNo = getIntent().getExtras().getString("superNo");
        titleBar = (LinearLayout) findViewById(R.id.register_top);
        phoneRow = (LinearLayout) findViewById(R.id.register_number);
        passwordRow = (LinearLayout) findViewById(R.id.register_code);
        confirmRow = (LinearLayout) findViewById(R.id.register_again);
        submitButton = (Button) findViewById(R.id.register_btn);

        ImageView backImage = (ImageView) titleBar.findViewById(R.id.top_back);
        phoneRow.findViewById(R.id.edit_layout_get);

        this.superNoEdit = (XEditText) phoneRow.findViewById(R.id.edit_layout_edit);
        this.passwordEdit = (XEditText) passwordRow.findViewById(R.id.edit_layout_edit);
        this.confirmEdit = (XEditText) confirmRow.findViewById(R.id.edit_layout_edit);
        
        ImageView pasImage = (ImageView) passwordRow.findViewById(R.id.edit_layout_eye);
        ImageView conImage = (ImageView) confirmRow.findViewById(R.id.edit_layout_eye);

        superNoEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.login_icon_call_s), null, null, null);
        passwordEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.login_icon_password_n), null, null, null);
        confirmEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.login_icon_password_n), null, null, null);

        // Passing this activity as the listener, with two icon ids, is what lets edits in either
        // password field reach onRefresh.
        passwordEdit.setCallbackWithIcons(this, R.mipmap.login_icon_password_s, R.mipmap.login_icon_password_n);
        confirmEdit.setCallbackWithIcons(this, R.mipmap.login_icon_password_s, R.mipmap.login_icon_password_n);

        // The button starts gray because both password fields start empty; onRefresh switches it
        // as text arrives.
        submitButton.setBackgroundResource(R.drawable.bd_gray_bg);

        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        confirmEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        superNoEdit.setText(superNo);

        passwordEdit.setHint("请输入您的登录密码");
        confirmEdit.setHint("请重复输入您的登录密码");
        
        // The number is fixed by the extra: disabling the field, removing its focus and setting
        // input type 0 together keep it from being edited or opening a keyboard.
        superNoEdit.setEnabled(false);
        superNoEdit.setFocusable(false);
        superNoEdit.setInputType(0);
        
        superNoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        
        // The password variation masks the typed characters; the eye icons made visible below are
        // the way to change that.
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);

        pasImage.setVisibility(View.VISIBLE);
        conImage.setVisibility(View.VISIBLE);
        
        submitButton.setText("提交");

        submitButton.setOnClickListener(this.clickListener);
        backImage.setOnClickListener(this.clickListener);

        pasImage.setOnClickListener(new PasswordToggleListener(this,pasImage));
        conImage.setOnClickListener(new ConfirmPasswordToggleListener(this,conImage));
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registerTask != null) {
            registerTask.cancel(true);
        }
    }
    @Override
    protected final void onStatusChanged(int status) {
        
    }
	
	@Override
	public final void onRefresh(){
		 String superNo = superNoEdit.getText().toString().trim();
		 String password = passwordEdit.getText().toString().trim();
		 String confirm = confirmEdit.getText().toString().trim();
		 // Example: number "8001", password "abc1" and confirm "  " give an empty confirm after
		 // trimming, so the button stays gray; typing any non-space character into confirm turns
		 // it purple.
		 if (!(superNo.length() <= 0 || password.length() <= 0 || confirm.length() <= 0)) {
			 submitButton.setBackgroundResource(R.drawable.bd_purple);
		 } else {
			 submitButton.setBackgroundResource(R.drawable.bd_gray_bg);
		 }
	}
	
	
}
