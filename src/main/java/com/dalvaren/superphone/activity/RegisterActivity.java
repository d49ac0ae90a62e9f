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

/**
 * Last registration step: shows the number passed in and asks for the password twice. The password
 * fields call back into onRefresh as they change.
 */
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
        // getExtras() returns null when the intent has no extras, so this screen must be started
        // with them. telNo and superNo may be null if their keys are missing.
        this.telNo = getIntent().getExtras().getString("telNo");
        this.superNo = getIntent().getExtras().getString("superNo");
        titleBar = (LinearLayout) findViewById(R.id.titleBar);
        phoneRow = (LinearLayout) findViewById(R.id.superNoRow);
        passwordRow = (LinearLayout) findViewById(R.id.passwordRow);
        confirmRow = (LinearLayout) findViewById(R.id.confirmRow);
        submitButton = (Button) findViewById(R.id.activity_register_next);

        ImageView backImage = (ImageView) titleBar.findViewById(R.id.top_back_image);
        phoneRow.findViewById(R.id.activity_editor_lt_clear);

        this.superNoEdit = (XEditText) phoneRow.findViewById(R.id.activity_editor_et_input);
        this.passwordEdit = (XEditText) passwordRow.findViewById(R.id.activity_editor_et_input);
        this.confirmEdit = (XEditText) confirmRow.findViewById(R.id.activity_editor_et_input);
        
        ImageView pasImage = (ImageView) passwordRow.findViewById(R.id.activity_editor_rr_visible);
        ImageView conImage = (ImageView) confirmRow.findViewById(R.id.activity_editor_rr_visible);

        superNoEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ico_phone_selected), null, null, null);
        passwordEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ico_password), null, null, null);
        confirmEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ico_password), null, null, null);

        // Registers this activity as the refresh listener, with the selected and normal icons for
        // each password field.
        passwordEdit.setCallbackWithIcons(this, R.mipmap.ico_password_selected, R.mipmap.ico_password);
        confirmEdit.setCallbackWithIcons(this, R.mipmap.ico_password_selected, R.mipmap.ico_password);

        // The button starts with the disabled-look background. onRefresh switches it once every
        // field has text.
        submitButton.setBackgroundResource(R.drawable.button_green_d);

        // Passwords are capped at 20 characters.
        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        confirmEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        superNoEdit.setText(superNo);

        passwordEdit.setHint("请输入您的登录密码");
        confirmEdit.setHint("请重复输入您的登录密码");
        
        // The number is shown but cannot be changed. It is disabled and not focusable, and input
        // type 0 (TYPE_NULL) keeps the soft keyboard from opening for it.
        superNoEdit.setEnabled(false);
        superNoEdit.setFocusable(false);
        superNoEdit.setInputType(0);
        
        superNoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        
        // The password variation masks the typed characters. The two eye icons below have their
        // own toggle listeners.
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
        // Cancel the task so it does not outlive the destroyed screen.
        if (registerTask != null) {
            registerTask.cancel(true);
        }
    }
    @Override
    protected final void onStatusChanged(int status) {
        
    }
	
	@Override
	public final void onRefresh(){
		 // Text is trimmed, so a field holding only spaces counts as empty.
		 String superNo = superNoEdit.getText().toString().trim();
		 String password = passwordEdit.getText().toString().trim();
		 String confirm = confirmEdit.getText().toString().trim();
		 // Active look only when all three fields hold text. Only the background changes here; the
		 // click listener stays attached either way.
		 if (!(superNo.length() <= 0 || password.length() <= 0 || confirm.length() <= 0)) {
			 submitButton.setBackgroundResource(R.drawable.button_green);
		 } else {
			 submitButton.setBackgroundResource(R.drawable.button_green_d);
		 }
	}
	
	
}
