/*
 * Shows one group, with its members in a grid and its details in a list below. Both views are
 * filled by background load tasks started in onCreate. The group's id, name, count, note and path
 * come from the launching intent. When a result with request code 10000 and RESULT_OK comes back,
 * the activity either closes because the group was deleted, or takes the new name, note and path,
 * retitles itself and restarts the loads. The changed flag records that an accepted result
 * arrived, so that finishWithResult reports RESULT_OK to the caller.
 */
package com.dalvaren.superphone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.ContactAdapter;
import com.dalvaren.superphone.ext.XGridView;
import com.dalvaren.superphone.ext.XListView;

public class GroupDetailActivity extends BaseActivity 
{
	/**
	 * 返回标识
	 */
	private final int requestCode=10000;
	
	/**
	 * 群组信息
	 */
	String groupId="",groupName="",groupNote="",groupPath="";
	int groupCount=0;
	
	private TextView titleView;
	private GroupMemberLoadTask membersTask;
	private GroupMessageLoadTask detailTask;
	private RelativeLayout bottomBar;
	private LinearLayout headerLayout;
	private XGridView memberGrid;
	private XListView memberList;
	/**
	 * Set in onActivityResult whenever a returned result is accepted, and read only by
	 * finishWithResult.
	 */
	private boolean changed=false;
	
	ContactAdapter gridAdapter;
	GroupMessageAdapter listAdapter;

	/**
	 * 保存返回结果，如果有修改数据则刷新群组详情
	 */
	final void finishWithResult()
	{
		if(changed)
		{
			Intent intent=new Intent();
			// An empty intent is enough because the caller only learns that something changed.
			// When changed is false no result is set, and the caller gets the default canceled
			// result.
			setResult(Activity.RESULT_OK, intent);
		}
		
		finish();
	}

	@Override
	protected final void onStatusChanged(int status) {}

	/**
	 * 初始化界面元素和逻辑
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_detail);
		
		// get group info
		groupId=getIntent().getExtras().getString("groupId");
    	groupName=getIntent().getExtras().getString("groupName");
    	groupCount=getIntent().getExtras().getInt("groupCount");
    	groupNote=getIntent().getExtras().getString("groupNote");
    	groupPath=getIntent().getExtras().getString("groupPath");
    	
    	// initialize views
		bottomBar=(RelativeLayout)findViewById(R.id.group_detail_bottom);
		headerLayout=(LinearLayout)findViewById(R.id.group_detail_top);
		memberGrid=(XGridView)findViewById(R.id.group_detail_gridview);
		memberList=(XListView)findViewById(R.id.group_detail_listview);
		ImageView backButton=(ImageView)headerLayout.findViewById(R.id.top_back); 
		titleView=(TextView)headerLayout.findViewById(R.id.top_title);
		ImageButton reloadButton=(ImageButton)headerLayout.findViewById(R.id.top_right_imgbtn);
		ImageButton leftButton=(ImageButton)bottomBar.findViewById(R.id.record_call_detail_call);
		ImageButton rightButton=(ImageButton)bottomBar.findViewById(R.id.record_call_detail_msg);
		
		// grid show contacts of memebers
		gridAdapter=new ContactAdapter(this);  
		gridAdapter.initImageLoader();
    	memberGrid.setAdapter(gridAdapter);
    	
    	// bottom show group info
    	listAdapter=new GroupMessageAdapter(this);
    	memberList.setAdapter(listAdapter);
    	
    	// set title and reload button
    	titleView.setText(groupName);
    	reloadButton.setVisibility(View.VISIBLE);
    	reloadButton.setImageDrawable(getResources().getDrawable(R.mipmap.nav_icon_team_set));
    	
    	// set on click listener
    	backButton.setOnClickListener(clickListener);
    	reloadButton.setOnClickListener(clickListener); 
    	leftButton.setOnClickListener(clickListener);
    	rightButton.setOnClickListener(clickListener);
    	
    	// read group members
    	membersTask=new GroupMemberLoadTask(this);
    	// The two loads run independently. Their references are kept so that onDestroy and
    	// onActivityResult can cancel them.
    	membersTask.execute();
    	
    	// start group detail task to load details
    	detailTask=new GroupMessageLoadTask(this);
    	detailTask.execute();
	}

	/**
	 * 退出时取消任务
	 */
	@Override
	protected void onDestroy() 
	{
		super.onDestroy(); 
		
		if(membersTask!=null)
			membersTask.cancel(true);
		if(detailTask!=null)
			detailTask.cancel(true);
	}

	/**
	 * 返回键处理
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
        {	
        	// The first back press (repeat count 0) reports the result, and the key event then
        	// still goes on to the default handling.
        	finishWithResult();
        }

        return super.onKeyDown(keyCode, event);
    }
	
	/**
	 * 接收结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode!=Activity.RESULT_OK || requestCode!=this.requestCode)
			return;
		
		// if is delete, refresh list and return to group list
		if(data.getExtras().containsKey("isDel") && data.getExtras().getBoolean("isDel"))
		{
			changed=true;
			finishWithResult();
		}
		else
		{	
			// A missing isRefreshMember reads as false, so members are reloaded only when the
			// returned screen asks for it. The details list is reloaded on every accepted edit.
			boolean isRefresh=data.getExtras().getBoolean("isRefreshMember");
    		groupName=data.getExtras().getString("groupName");
    		groupNote=data.getExtras().getString("groupNote");
    		groupPath=data.getExtras().getString("groupPath");
    		changed=true;
			
			// change views
			if(titleView!=null)
				titleView.setText(groupName);
			
			// post execute member load task
	    	if(isRefresh)
	    	{	
	    		if(membersTask!=null)
	    		{
	    			// The old task is cancelled before a new one starts, so the field only ever
	    			// points at the newest load.
	    			membersTask.cancel(true);
	    			membersTask=null;
	    		}
	    		
		    	membersTask=new GroupMemberLoadTask(this);
		    	membersTask.execute();
	    	}
	    	
	    	// start group detail task to load details
	    	if(detailTask!=null)
    		{
    			detailTask.cancel(true);
    			detailTask=null;
    		}
	    	
	    	detailTask=new GroupMessageLoadTask(this);
	    	detailTask.execute();
		}
	}
	
	/**
	 * 按钮点击事件
	 */
	private View.OnClickListener clickListener = new GroupDetailClickListener(this);
}
