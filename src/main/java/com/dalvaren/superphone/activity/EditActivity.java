/*
 * Lets the user edit one short text for a group or a contact and send it to the server. onCreate
 * reads the mode and starting text from the launching intent, fills the edit box and its counter,
 * and attaches the click listener and text watcher. Sending shows a progress dialog and goes
 * through PacketManager. Server replies arrive through the handle and setIndex overrides, and each
 * of these posts a task to the handler.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.IntStringParser;
import com.dalvaren.superphone.protocol.parse.ItemPairParser;
import com.dalvaren.superphone.protocol.request.ContactJsonRequest;
import com.dalvaren.superphone.protocol.request.ContactUploadRequest;

public class EditActivity extends BaseActivity {

	/**
	 * 用来控制标题文字和输入窗口
	 * 1：修改群名称，2：修改群备注，3：备注联系人
	 */
	int type=0;
	
	EditText contentEdit;
	
	/**
	 * 群组id和备注
	 */
	String groupId="",remark="";
	
	private String content="";
	
	/**
	 * 备注联系人功能的数据
	 */
	String contextId="",number="";
	private String contactName="";
	
	TextView countView;  
	
	/**
	 * 发送备注联系人请求，发送失败时关闭进度并提示
	 */
	void remarkContact(String contextId, String number, String name)
	{
		showProgress("正在备注超号联系人...");
		ContactJsonRequest request=new ContactJsonRequest(contextId, number, name);
		// If the packet cannot be sent, the progress dialog closes at once. If it is sent, the
		// dialog stays open and the reply comes back through the overrides at the end of the
		// class.
		if(!PacketManager.getInstance().sendPacket(request.build()))
		{
			dismissProgress();
			showConnectingToast();
		}
	}
	
	/**
	 * 发送更新群组名称请求，发送失败时关闭进度并提示
	 */
	void updateGroupName(String name)
	{
		showProgress("正在更新群组名称...");
		// Uses the groupId field, which onCreate fills from the groupid extra, so this is only
		// meaningful after onCreate.
		ContactUploadRequest request=new ContactUploadRequest(groupId, name);
		if(!PacketManager.getInstance().sendPacket(request.build()))
		{
			dismissProgress();
			showConnectingToast();
		}
	}
	
	@Override
	protected final void onStatusChanged(int status) {}
	
	/**
	 * 初始化控件，获取启动EditActivity的bundle
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);
		
		// get extras
		type=getIntent().getExtras().getInt("type");
		// getExtras() returns null when the intent carries no extras, so the launcher has to
		// supply them. A missing key gives 0 from getInt and null from getString.
		content=getIntent().getExtras().getString("content");
		groupId=getIntent().getExtras().getString("groupid");
		
		// initialize views
		headerLayout=(LinearLayout)findViewById(R.id.edit_top);
		ImageView backButton=(ImageView)headerLayout.findViewById(R.id.top_back);  
		TextView headerTitle=(TextView)headerLayout.findViewById(R.id.top_title);   
		TextView headerExt=(TextView)headerLayout.findViewById(R.id.top_right_txt);
		contentEdit=(EditText)findViewById(R.id.edit_content);  
		countView=(TextView)findViewById(R.id.edit_count);
		
		// show edit title and load group infos
		headerExt.setText("保存");
		contentEdit.setText(content);
		// The counter shows the current length over 20. For example, content "abc" gives "3/20".
		countView.setText(contentEdit.getText().toString().length()+"/20");
		
		if(type==1)
			headerTitle.setText("修改群组名称");
		else if(type==2)
			headerTitle.setText("修改群组备注");
		else if(type==3)
		{
			contextId=getIntent().getExtras().getString("contextid");
			number=getIntent().getExtras().getString("number");
			contactName=getIntent().getExtras().getString("name");
			headerTitle.setText("备注联系人");
			// In remark mode the box is refilled with the contact name, replacing the content
			// extra, so the counter is recomputed right after.
			contentEdit.setText(contactName);
			countView.setText(contentEdit.getText().toString().length()+"/20");
		}
		
		// show the head extra button
	    headerExt.setVisibility(View.VISIBLE);
		
        // set on click listener
	    backButton.setOnClickListener(clickListener);
	    headerExt.setOnClickListener(clickListener);
	    
	    // set text watcher to the edit text
	    contentEdit.addTextChangedListener(textWatcher);
	}

	private LinearLayout headerLayout;
	/**
	 * Created with no looper argument, so tasks posted to it run on the looper of the thread that
	 * constructs the activity.
	 */
	private Handler handler =new Handler();
	
	/**
	 * 返回并保存
	 */
	private View.OnClickListener clickListener = new EditSaveClickListener(this);
	
	/**
	 * 编辑框文本变更监听
	 */
	private TextWatcher textWatcher = new EditCounterWatcher(this);

	@Override
	public final void handle(final IntStringParser result) 
	{
		super.handle(result);
		// The parsed reply is not acted on here. It is handed to EditNoteSaveTask through the
		// handler, and the error code and group result below are handled the same way.
		if(handler!=null) handler.post(new EditNoteSaveTask(this,result));
	}

	@Override
	public final void setIndex(final int result) 
	{
		super.setIndex(result);
		if(handler!=null) handler.post(new EditNoteErrorTask(this,result));
	}

	@Override
	public final void handle(final ItemPairParser group) 
	{
		super.handle(group);
		if(handler!=null) handler.post(new GroupNameEditTask(this,group));
	}
}
