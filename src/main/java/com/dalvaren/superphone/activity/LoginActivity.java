/*
 * Signs a user in with an account number and password. saveServerAndConnect, reached through the
 * static connectServer, stores the account and server address and starts the packet connection.
 * handleStatus receives a success flag and message, and then either posts LoginRequestTask or
 * sends a failure message to LoginHandler. Later replies arrive through handle and setIndex. The
 * loggedIn flag decides whether onDestroy releases the session.
 */
package com.dalvaren.superphone.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.LoginInfoSaver;
import com.dalvaren.superphone.util.PrefsUtil;

public class LoginActivity extends BaseActivity implements OnRefreshListener
{
	/**
	 * These start as empty strings rather than null, so the length checks in handleStatus work
	 * before anything is assigned.
	 */
	String phone="",password="";
	boolean loggedIn=false;
	
	/**
	 * 用户输入框
	 */
	XEditText phoneInput,passwordInput;  
	
	/**
	 * 登录任务
	 */
	AddressFetchTask loginTask;
	ImageView passwordToggle; 
	
	/**
	 * 密码是否隐藏
	 */
	boolean passwordHidden=true;
	
	/**
	 * 导航栏
	 */
	private LinearLayout phoneRow,passwordRow,headerLayout;
	private Button loginButton;
	private TextView forgotView;
	
	/**
	 * 保存账号和服务器地址，然后连接服务器
	 */
	void saveServerAndConnect(String ip, int port)
	{
		PrefsUtil.savePhone(this, phone);
		// Auto-login is turned off and any previous session released before the new server address
		// is stored and PacketManager is started with this activity.
		SuperApplication.getInstance().setAutoLogin(false);
		releaseSession();
		PrefsUtil.saveString(SuperApplication.getInstance(), "superphone", phone);
		PrefsUtil.saveString(SuperApplication.getInstance(), "super_ip", ip);
		PrefsUtil.saveInt(SuperApplication.getInstance(), "super_port", port);
		PacketManager.getInstance().init(this, true);
	}
	
	@Override
	protected final void onStatusChanged(int status) {}
	
	/**
	 * A static entry point that takes the activity explicitly and only forwards to
	 * saveServerAndConnect.
	 */
	static void connectServer(LoginActivity activity, String ip, int port)
	{
		activity.saveServerAndConnect(ip, port);
	}
	
	@Override
	public final void handle(final LoginInfoSaver result) 
	{
		super.handle(result);
		if(handler!=null) handler.post(new LoginResultTask(this,result));
	}

	/**
	 * The handler is created when the activity is constructed, before any callback below can run,
	 * so handleStatus and setIndex use it without a null check.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler=new LoginHandler(this);

	/**
	 * 登录结果回调
	 */
	@Override
	public final void handleStatus(boolean result, final String msg) 
	{
		try
		{
			if(result)
			{
				// Both credentials must be non-empty for the login request to go ahead. Otherwise
				// message 12 is sent and the session released; for example, an empty password
				// stops here.
				if(phone.length()>0 && password.length()>0)
					handler.post(new LoginRequestTask(this));
				else
				{
					handler.sendEmptyMessage(12);
					this.releaseSession();
				}
			}
			else 
			{
				// The failure text travels in obj of message code 13.
				Message send=new Message();
				send.what=13;
				send.obj=msg;
				handler.sendMessage(send);
				this.releaseSession();
			}
		}
		catch(Exception e)
		{
			// Exceptions here are printed and not passed back to the caller of this callback.
			e.printStackTrace();
		}
	}
	
	/**
	 * 登录失败
	 */
	@Override
	public final void setIndex(final int result) 
	{
		super.setIndex(result);
		// Message 1 reports the failure to the handler, and the session is released straight
		// after.
		handler.sendEmptyMessage(1);
		this.releaseSession();
	}
	
	/**
	 * 初始化界面及逻辑
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Entering the screen turns off auto-login, resets the super_take_off flag, clears alerts
		// and any call, and releases the session, so login always starts with no session.
		SuperApplication.getInstance().setAutoLogin(false);
		PrefsUtil.saveBoolean(this, "super_take_off", false);
		this.clearAlertAndStopCall();  
		this.releaseSession();
		
		// initialize views
		forgotView=(TextView)findViewById(R.id.login_find_code);
		phoneRow=(LinearLayout)findViewById(R.id.login_superno);
		passwordRow=(LinearLayout)findViewById(R.id.login_code);
		headerLayout=(LinearLayout)findViewById(R.id.login_top);
		ImageView backButton=(ImageView)headerLayout.findViewById(R.id.top_back);  
		TextView headerTitle=(TextView)headerLayout.findViewById(R.id.top_title);
		TextView headerExt=(TextView)headerLayout.findViewById(R.id.top_right_txt);
		TextView switchButton=(TextView)findViewById(R.id.login_quickly_resigter);
		TextView forgotButton=(TextView)findViewById(R.id.login_find_code);
		loginButton=(Button)findViewById(R.id.login_btn);
		phoneInput=(XEditText)phoneRow.findViewById(R.id.edit_layout_edit);  
		passwordInput=(XEditText)passwordRow.findViewById(R.id.edit_layout_edit);
		passwordToggle=(ImageView)passwordRow.findViewById(R.id.edit_layout_eye);
		
		// set drawable left
		phoneInput.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.login_icon_pho_1), null, null, null);
		passwordInput.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.login_icon_password_n), null, null, null);
		
	    // set call back to input text views
	    phoneInput.setCallbackWithIcons(this, R.mipmap.login_icon_pho_1, R.mipmap.login_icon_pho_2);
	    passwordInput.setCallbackWithIcons(this, R.mipmap.login_icon_password_s, R.mipmap.login_icon_password_n);
	
	    // set input filter
	    phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
	    passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
	    
	    phoneInput.setInputType(InputType.TYPE_CLASS_TEXT);
	    // The password variation masks the typed characters, and passwordHidden starts as true to
	    // match.
	    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		
	    loginButton.setBackgroundResource(R.mipmap.btn_login);
	    passwordToggle.setVisibility(View.VISIBLE);
		headerExt.setVisibility(View.VISIBLE);
		
		// set hint and phone
		phoneInput.setHint("请输入您的超号");
		// This local phone is separate from the phone field. It only prefills the input from the
		// super_phone preference when that value is non-empty.
		String phone=PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
		if(phone!=null && phone.length()>0)
			phoneInput.setText(phone);
		
		passwordInput.setHint("请输入您的登录密码");
		headerExt.setText("注册");
		headerTitle.setText("登录");
		loginButton.setText("登录");
		
		// set on click listener
		forgotButton.setOnClickListener(clickListener);
		switchButton.setOnClickListener(clickListener);
		headerExt.setOnClickListener(clickListener); 
		loginButton.setOnClickListener(clickListener);
		passwordToggle.setOnClickListener(clickListener);
		switchButton.setOnClickListener(clickListener);
		forgotView.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
	}

	/**
	 * 退出时如果未登录取消任务
	 */
	@Override
	protected void onDestroy() 
	{
		// After the base teardown, the session is released unless loggedIn is true, and any login
		// task still running is cancelled.
		super.onDestroy(); 
		
		// release session
		if(!loggedIn) this.releaseSession(); 
		
		// cancel login task
		if(loginTask!=null) loginTask.cancel(true);
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
	}
	
	/**
	 * 按钮点击事件
	 */
	private View.OnClickListener clickListener = new LoginClickListener(this);

	/**
	 * 监视edit text输入的文本，改变底色
	 */
	@Override
	public final void onRefresh() 
	{
		// The active button image appears only when both fields hold non-blank text after
		// trimming.
		boolean one=phoneInput.getText().toString().trim().length()>0;
		boolean two=passwordInput.getText().toString().trim().length()>0; 
		if(one && two) loginButton.setBackgroundResource(R.mipmap.btn_login_active);
		else loginButton.setBackgroundResource(R.mipmap.btn_login);
	}
}
