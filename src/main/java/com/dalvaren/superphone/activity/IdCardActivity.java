/*
 * Collects a real name and an ID card number for verification. Both inputs are limited to 20
 * characters and report text changes through onRefresh, which colours the next button once both
 * hold non-blank text. When a result with request code 10000 and RESULT_OK comes back, the user
 * name is saved to preferences and this activity finishes with RESULT_OK.
 */
package com.dalvaren.superphone.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.dalvaren.superphone.util.PrefsUtil;

public class IdCardActivity extends BaseActivity implements OnRefreshListener
{
	/**
	 * 输入身份证和姓名
	 */
	XEditText nameInput,idNumberInput;  
	
	/**
	 * Kept so that onDestroy can cancel a verification that is still running.
	 */
	IdCardVerifyTask saveTask;
	
	/**
	 * 用来保存用户输入的姓名
	 */
	String userName;
	
	/**
	 * 返回标识
	 */
	private final int requestCode=10000;
	
	/**
	 * 保存步骤
	 */
	private Button nextButton;
	
	/**
	 * 界面导航
	 */
	private LinearLayout nameRow,idRow,cardRow;
	
	@Override
	protected final void onStatusChanged(int status) {}
	
	/**
	 * 保存成功
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode!=Activity.RESULT_OK || requestCode!=this.requestCode)
			return;
		
		// Stores whatever userName holds at this moment, so it needs to be set before the result
		// arrives.
		PrefsUtil.saveString(this, "super_app_uer_name", userName);
		
		Intent i=new Intent();
		setResult(Activity.RESULT_OK, i);
		finish();
	}
	
	/**
	 * 初始化界面元素和逻辑
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_id_card);
		
		// initialize views
		nameRow=(LinearLayout)findViewById(R.id.id_card_top_layout);
		ImageView backButton=(ImageView)nameRow.findViewById(R.id.top_back);  
		TextView headerTitle=(TextView)nameRow.findViewById(R.id.top_title);
		idRow=(LinearLayout)findViewById(R.id.id_card_name_edit_layout);
		cardRow=(LinearLayout)findViewById(R.id.id_card_number_edit_layout);
		// Both rows reuse the same edit_layout_edit id, so each input is looked up inside its own
		// row rather than from the activity.
		nameInput=(XEditText)idRow.findViewById(R.id.edit_layout_edit);
		idNumberInput=(XEditText)cardRow.findViewById(R.id.edit_layout_edit);
		nextButton=(Button)findViewById(R.id.id_card_btn);
		
		// set drawable left
		nameInput.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.login_icon_real_n), null, null, null);
		idNumberInput.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.auth_id), null, null, null);
		
	    // set input filter
	    nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
	    idNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
		
        // show real name form
		headerTitle.setText("实名认证");
		nameInput.setHint("请输入您的真实姓名");
		idNumberInput.setHint("请输入您的身份证号码");
		nextButton.setText("下一步");
		
		// set call back to input text views
	    nameInput.setCallbackWithIcons(this, R.mipmap.login_icon_real_s, R.mipmap.login_icon_real_n);
	    idNumberInput.setCallbackWithIcons(this, R.mipmap.icon_pho_id_card, R.mipmap.auth_id);
				
        // set on click listener
	    backButton.setOnClickListener(clickListener);
	    nextButton.setOnClickListener(clickListener);
	}
	
	/**
	 * 退出取消任务
	 */
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		
		if(saveTask!=null)
			saveTask.cancel(true);
	}
	
	/**
	 * 按钮点击事件
	 */
	private View.OnClickListener clickListener = new IdCardClickListener(this);

	/**
	 * 监视edit text输入的文本，改变底色
	 */
	@Override
	public final void onRefresh() 
	{
		// Trimming makes whitespace-only input count as empty. For example, a name of "  " keeps
		// the button gray.
		boolean one=nameInput.getText().toString().trim().length()>0;
		boolean two=idNumberInput.getText().toString().trim().length()>0; 
		if(one && two) nextButton.setBackgroundResource(R.drawable.bd_purple);
		else nextButton.setBackgroundResource(R.drawable.bd_gray_bg);
	}
}
