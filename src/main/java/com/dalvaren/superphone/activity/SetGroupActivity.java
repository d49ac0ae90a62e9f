/*
 * Shows a group's settings screen, built from the group fields passed in the launching Intent, and
 * lets the user rename the group, edit the note, change the avatar, manage members, leave the
 * group or remove a single member. Rows open other screens for results, and onActivityResult folds
 * those results back into the fields and sets dataChanged. Deletions are sent as packets. The
 * replies come back through the two handle overloads, which post runnables to the handler so the
 * UI is updated on the main thread. On back, finishWithResult reports the changed values to the
 * caller.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.ext.ChoiceContactAdapter;
import com.dalvaren.superphone.ext.CircleImageView;
import com.dalvaren.superphone.ext.XGridView;
import com.dalvaren.superphone.image.ImageLoader;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.IntBytesStringParser;
import com.dalvaren.superphone.protocol.parse.JsonListFlagParser;
import com.dalvaren.superphone.protocol.request.PhoneLookupRequest;
import com.dalvaren.superphone.protocol.request.SyncRequest;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

public class SetGroupActivity extends BaseActivity{
	protected com.dalvaren.superphone.ext.CircleImageView groupAvatar;
	@Override
	protected final void onStatusChanged(int i) {
	}
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.activity_group_member_set);
		hostPhone = PrefsUtil.getString2(SuperApplication
				.getInstance(), "super_host_phone");
		// The launching Intent must carry extras. A missing bundle makes getExtras() return null
		// and onCreate fails here.
		groupId = getIntent().getExtras().getString("groupId");
		groupName = getIntent().getExtras().getString("groupName");
		groupCount = getIntent().getExtras().getString("groupCount");
		groupNote = getIntent().getExtras().getString("groupNote");
		groupPath = getIntent().getExtras().getString("groupPath");
		
		exitButton = (Button) findViewById(R.id.del_group);
		headerBar = (LinearLayout) findViewById(R.id.group_set_top);
		avatarRow = (LinearLayout)findViewById(R.id.group_phto);
		// arrow1 below is looked up with the same id in the same row, so it is this avatar view,
		// and making arrow1 visible shows the avatar.
		groupAvatar = (com.dalvaren.superphone.ext.CircleImageView) avatarRow.findViewById(R.id.me_item_layout_img);
		nameRow = (LinearLayout)findViewById(R.id.group_name);
		noteRow = (LinearLayout)findViewById(R.id.group_note);
		memberCountRow = (LinearLayout)findViewById(R.id.group_count);
		inviteRow = (LinearLayout)findViewById(R.id.group_invite);
		TextView avatarChange = (TextView) avatarRow.findViewById(R.id.me_item_layout_content);
		TextView name = (TextView) nameRow.findViewById(R.id.me_item_layout_content);
		TextView noteLabel = (TextView) noteRow.findViewById(R.id.me_item_layout_content);
		TextView memberCount = (TextView) memberCountRow.findViewById(R.id.me_item_layout_content);
		TextView invite = (TextView) inviteRow.findViewById(R.id.me_item_layout_content);
		groupNameText = (TextView) nameRow.findViewById(R.id.me_item_account);
		groupNoteText = (TextView) noteRow.findViewById(R.id.me_item_account);
		TextView memberCount1 = (TextView) memberCountRow.findViewById(R.id.me_item_account);
		ImageView arrow1 = (ImageView) avatarRow.findViewById(R.id.me_item_layout_img);
		ImageView arrow2 = (ImageView) memberCountRow.findViewById(R.id.me_item_layout_right);

		arrow1.setVisibility(View.VISIBLE);
		groupNameText.setVisibility(View.VISIBLE);
		groupNoteText.setVisibility(View.VISIBLE);
		memberCount1.setVisibility(View.VISIBLE);
		// The member-count row keeps its arrow hidden, while its value text stays visible.
		arrow2.setVisibility(View.INVISIBLE);
		memberGrid = (XGridView) findViewById(R.id.group_member_listview);
		ImageView backIcon = (ImageView) headerBar
				.findViewById(R.id.top_back);
		
		((TextView) headerBar.findViewById(R.id.top_title))
				.setText("群设置");
		avatarChange.setText("更改群头像");
		name.setText("群组名称");
		noteLabel.setText("我的备注");
		memberCount.setText("群组人数上限");
		invite.setText("发送群组邀请");
		
		groupNameText.setText(groupName);
		groupNoteText.setText(groupNote);
		
		// The group limit is a fixed text. The cast below needs the value view's parent to be a
		// RelativeLayout, and the rule pins the text to the right edge with a 20dp margin.
		memberCount1.setText("100人");
	    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) memberCount1.getLayoutParams();
	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
	    layoutParams.rightMargin = dpToPx(20);
	    memberCount1.setLayoutParams(layoutParams);
	    
		// Every row shares one listener, which is built when the field is initialised, so it is
		// already non-null here.
		exitButton.setOnClickListener(clickListener);
		backIcon.setOnClickListener(clickListener);
		avatarRow.setOnClickListener(clickListener);
		nameRow.setOnClickListener(clickListener);
		noteRow.setOnClickListener(clickListener);
		memberCountRow.setOnClickListener(clickListener);
		inviteRow.setOnClickListener(clickListener);
		
		// The group id and the image loader are set before the adapter is attached, so the grid's
		// first binding already has them.
		memberAdapter = new ChoiceContactAdapter(this, hostPhone);
		memberAdapter.setGroupId(groupId);
		memberAdapter.initImageLoader();
		memberAdapter.setActionListener(new SetGroupMemberCallback(this));
		memberGrid.setAdapter(memberAdapter);
		// With no stored path the avatar keeps its layout default, and no request is made.
		if (groupPath != null && !groupPath.equals("")){
			new ImageLoader(this, groupAvatar, groupPath, getResources().getDrawable(R.mipmap.team_list_icon_team));
		}
		// The task is kept in loadTask so that onDestroy and a member-list reload can cancel it.
		loadTask = new LoadGroupMembersTask(this, (byte) 0);
		loadTask.execute(new String[0]);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadTask != null){
			loadTask.cancel(true);
		}
		
	}
	/**
	 * Member entries for the grid; addActionItems appends its two action entries here.
	 */
	ArrayList members = new ArrayList();

	String groupName = "";

	String groupId = "";

	private String groupCount = "";

	String groupNote = "";

	private XGridView memberGrid;

	private LinearLayout headerBar;

	private LinearLayout avatarRow;
	
	private LinearLayout nameRow;
	
	private LinearLayout noteRow;
	
	private LinearLayout memberCountRow;
	
	private LinearLayout inviteRow;

	private Button exitButton;

	private TextView groupNameText;

	private TextView groupNoteText;

	ChoiceContactAdapter memberAdapter;

	private String hostPhone = "";

	private LoadGroupMembersTask loadTask;

	/**
	 * Together with selectedIndex, remembers which member deleteGroupMember sent, so the reply
	 * handling can find it once the answer arrives.
	 */
	ContactBean selectedContact;

	int selectedIndex;

	/**
	 * Request codes used to launch child screens; onActivityResult matches each one back to the
	 * field it updates.
	 */
	private final int REQUEST_GROUP_NAME = 10000;
	private final int REQUEST_GROUP_NOTE = 10001;
	private final int REQUEST_MEMBERS = 10003;
	private final int REQUEST_AVATAR = 10004;
	private String groupPath = "";
	
	/**
	 * Sets RESULT_OK only when something changed. For example, after a rename dataChanged is true,
	 * so the caller gets all four extras. If nothing was touched, no result is set before
	 * finishing.
	 */
	final void finishWithResult() {
		boolean refreshMember = memberAdapter.isEditEnabled();
		if (dataChanged || refreshMember) {
			Intent intent = new Intent();
			intent.putExtra("isRefreshMember", refreshMember);
			intent.putExtra("groupName", groupName);
			intent.putExtra("groupNote", groupNote);
			intent.putExtra("groupPath", groupPath);
			setResult(RESULT_OK, intent);
		}
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed child screens change nothing.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_GROUP_NAME) {
				groupName = data.getExtras().getString("groupName");
				if (groupNameText != null) {
					groupNameText.setText(groupName);
				}
				dataChanged = true;
			}else if (requestCode == REQUEST_GROUP_NOTE) {
				groupNote = data.getExtras().getString("groupNote");
				if (groupNoteText != null) {
					groupNoteText.setText(groupNote);
				}
				dataChanged = true;
			}else if (requestCode == REQUEST_MEMBERS){
				dataChanged = true;
				if (memberAdapter != null){
					memberAdapter.enableEdit();
				}
				if (loadTask != null){
					loadTask.cancel(true);
					loadTask = null;
				}
				loadTask = new LoadGroupMembersTask(this, (byte) 0);
				loadTask.execute(new String[0]);
			}else if (requestCode == REQUEST_AVATAR){
				// An empty or null path is ignored. The cache and the visible avatar are updated
				// only if the database update succeeds, although dataChanged is already set.
				groupPath = data.getExtras().getString("name");
				if (groupPath != null && groupPath.length() > 0){
					dataChanged = true;
					if (SuperGroupDao.getInstance(SetGroupActivity.this).updateGroupImg(groupId, groupPath)) {
						ContactCache.getInstance(SetGroupActivity.this).setEntryWithImage(groupId, groupName, groupPath);
						new ImageLoader(this, groupAvatar, groupPath, getResources().getDrawable(R.mipmap.team_list_icon_team));
					}
				}
			}
		}
	}

	private boolean dataChanged = false;

	private View.OnClickListener clickListener = new SetGroupClickListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a back press is handled; auto-repeats skip finishWithResult.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			this.finishWithResult();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Created when the activity is instantiated, so posted runnables run on that thread's looper.
	 */
	private Handler handler = new Handler();

	/**
	 * The dialog is dismissed here only when sending fails. On success the reply arrives through
	 * handle(IntBytesStringParser).
	 */
	final void exitGroup() {
		showProgress("正在删除群组...");
		// The exit request carries only the group id.
		PhoneLookupRequest request = new PhoneLookupRequest(groupId);
		if (!PacketManager.getInstance().sendPacket(request.build())) {
			dismissProgress();
			showConnectingToast();
		}
	}

	@Override
	public final void handle(IntBytesStringParser parser) {
		super.handle(parser);

		if (handler != null) {
			// Hands the reply to the looper thread, where DeleteGroupRunnable updates the UI.
			handler.post(new DeleteGroupRunnable(this, parser));
		}

	}

	final void deleteGroupMember(ContactBean bean, int index) {
		showProgress("正在删除群组成员");
		// Stored before sending, so the reply handler can read them even if the send succeeds and
		// the answer comes later.
		selectedContact = bean;
		selectedIndex = index;
		ArrayList delList = new ArrayList();
		delList.add(bean);
		// The request takes a list, though only the one member is put in it.
		SyncRequest request = new SyncRequest(groupId, delList);
		if (!PacketManager.getInstance().sendPacket(request.buildPacket())) {
			dismissProgress();
			showConnectingToast();
		}
	}

	// Appends the two action entries (view modes 1 and 2) to the member list
	final void addActionItems() {
		new ContactBean();
		ContactBean bean = new ContactBean();
		bean.viewMode = 1;
		members.add(bean);
		ContactBean bean1 = new ContactBean();
		bean1.viewMode = 2;
		members.add(bean1);
	}

	@Override
	public final void handle(JsonListFlagParser parser) {
		super.handle(parser);

		if (handler != null) {
			// The reply parser is not passed on; DeleteMemberRunnable works from selectedContact
			// and selectedIndex.
			handler.post(new DeleteMemberRunnable(this));
		}

	}

}
