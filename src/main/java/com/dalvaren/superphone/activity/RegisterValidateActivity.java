/*
 * Runs the real-name verification form with email, phone and code rows. Each row is built from the
 * same row layout, and its parts are looked up inside that row by shared ids. All three fields are
 * wired to call onRefresh on edits, which shows the submit button purple only when every trimmed
 * field has text. Submit and back clicks share one RegisterValidateClickListener. The code row's
 * get button is made visible and restyled, while the email row's button only gets a gray text
 * colour.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.OnRefreshListener;
import com.dalvaren.superphone.ext.XEditText;

public class RegisterValidateActivity  extends BaseActivity implements OnRefreshListener
{
    private View.OnClickListener clickListener = new RegisterValidateClickListener(this);
    private Button submitButton;
    private XEditText phoneEdit;
    private XEditText codeEdit;
    private XEditText emailEdit;
    private LinearLayout titleBar,emailRow ,phoneRow,codeRow ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_validate);
        titleBar = (LinearLayout) findViewById(R.id.register_top);
        emailRow = (LinearLayout) findViewById(R.id.register_email);
        phoneRow = (LinearLayout) findViewById(R.id.register_tel);
        // The code row is the layout's register_code row.
        codeRow = (LinearLayout) findViewById(R.id.register_code);
        submitButton = (Button) findViewById(R.id.register_btn);

        ImageView backImage = (ImageView) titleBar.findViewById(R.id.top_back);
        TextView titleText = (TextView) titleBar.findViewById(R.id.top_title);

        // Because the rows reuse one layout, the edit and get ids are looked up inside each row
        // view; a findViewById on the activity would return only the first match in the hierarchy.
        this.emailEdit = (XEditText) emailRow.findViewById(R.id.edit_layout_edit);
        this.phoneEdit = (XEditText) phoneRow.findViewById(R.id.edit_layout_edit);
        this.codeEdit = (XEditText) codeRow.findViewById(R.id.edit_layout_edit);

        Button emailBtn = (Button) emailRow.findViewById(R.id.edit_layout_get);
        Button codeBtn = (Button) codeRow.findViewById(R.id.edit_layout_get);
        // Only the code row's get button is made visible here; the email row's button keeps the
        // visibility its layout gives it.
        codeBtn.setVisibility(View.VISIBLE);

        emailEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.login_icon_maill_s), null, null, null);
        phoneEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.login_icon_call_n), null, null, null);
        codeEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.login_icon_key_n), null, null, null);

        this.emailEdit.setHint("请输入真实可用邮箱");
        this.phoneEdit.setHint("请输入手机号码");
        this.codeEdit.setHint("请输入验证码");
        codeBtn.setText("获取验证码");
        titleText.setText("实名认证");

        // The email field triggers onRefresh like the others and keeps its email icon in both
        // states.
        this.emailEdit.setCallbackWithIcons(this, R.mipmap.login_icon_maill_s, R.mipmap.login_icon_maill_s);
        this.phoneEdit.setCallbackWithIcons(this, R.mipmap.login_icon_call_s, R.mipmap.login_icon_call_n);
        this.codeEdit.setCallbackWithIcons(this, R.mipmap.login_icon_key_s, R.mipmap.login_icon_key_n);
        
        // Only the phone field is capped at 20 characters; email and code get no length filter
        // here.
        this.phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        
        // The code button gets the purple text and white background, while the email button gets
        // only the gray text colour.
        emailBtn.setTextColor(getResources().getColor(R.color.txt_gray_color));
        codeBtn.setTextColor(getResources().getColor(R.color.purple_txt));
        codeBtn.setBackgroundResource(R.drawable.bd_white);

        submitButton.setOnClickListener(this.clickListener);
        backImage.setOnClickListener(this.clickListener);
    }
    /**
     * Status changes from BaseActivity are ignored on this screen, and the method is final, so
     * subclasses cannot add handling.
     */
    @Override
    protected final void onStatusChanged(int status) {
        
    }
    
    @Override
    public final void onRefresh() {
        String email = this.emailEdit.getText().toString().trim();
        String tel = this.phoneEdit.getText().toString().trim();
        String code = this.codeEdit.getText().toString().trim();    
        // Disabled look if any trimmed field is empty. For example, with email and phone filled
        // but the code set to "  ", the button stays bd_gray_bg.
        if ((email.length() <= 0 || tel.length() <= 0 || code.length() <= 0)) {
            submitButton.setBackgroundResource(R.drawable.bd_gray_bg);
        } else {
            submitButton.setBackgroundResource(R.drawable.bd_purple);
        }
    }
}
