/*
 * Runs the live screen of a multi-party call. onCreate builds the member list, either from the
 * group's rows in super_group_member or from the intent's "data" list. It puts the host first,
 * removes duplicates, caps the list at 100 entries and sends a session query through loadConfInfo;
 * with isGetConf set it skips the list and only sends the query. Server replies reach the handle
 * overloads, setIndex and setLevel, which post runnables to uiHandler so that member and status
 * changes run on the main thread. The first TextParser reply becomes confInfo, whose text is the
 * conference id that onPositionChanged sends with each mute, speak, remove, hang-up and recall
 * request. A broadcast receiver and the refresh Timer stay active until onDestroy.
 */
package com.dalvaren.superphone.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.model.VoidCallback;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.GroupMemberDao;
import com.dalvaren.superphone.ext.GroupAction;
import com.dalvaren.superphone.ext.OnPositionChangeListener;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.ContactRecordParser;
import com.dalvaren.superphone.protocol.parse.CountParser;
import com.dalvaren.superphone.protocol.parse.DecodedPairParser;
import com.dalvaren.superphone.protocol.parse.DecodedStringParser;
import com.dalvaren.superphone.protocol.parse.IntDecodedStringByteParser;
import com.dalvaren.superphone.protocol.parse.IntDecodedStringParser;
import com.dalvaren.superphone.protocol.parse.PhoneCodeParser;
import com.dalvaren.superphone.protocol.parse.ReplyModes;
import com.dalvaren.superphone.protocol.parse.SecureStringTask;
import com.dalvaren.superphone.protocol.parse.TextParser;
import com.dalvaren.superphone.protocol.request.ChatMessageRequest;
import com.dalvaren.superphone.protocol.request.ContactUploadRequest2;
import com.dalvaren.superphone.protocol.request.NotifyRequest;
import com.dalvaren.superphone.protocol.request.PacketResult;
import com.dalvaren.superphone.protocol.request.ProfileRequest;
import com.dalvaren.superphone.protocol.request.SessionQueryRequest;
import com.dalvaren.superphone.protocol.request.SmsRequest;
import com.dalvaren.superphone.task.BackgroundTask;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class ConfStateActivity extends BaseActivity implements OnPositionChangeListener {

	private GridView memberGrid;
	ConfStateAdapter memberAdapter;
	/**
	 * Grid data. onCreate puts the host entry at index 0. Members are matched by number when
	 * removed or added, and by viewMode when counted.
	 */
	ArrayList<ContactBean> members = new ArrayList<ContactBean>();
	private TextView connectedCountText;
	private TextView unconnectedCountText;
	TextView tipText;
	String confName = "";
	String confId = "";
	/**
	 * Created with the activity on the main thread, so every runnable posted from the reply
	 * handlers runs there.
	 */
	Handler uiHandler = new Handler();
	/**
	 * onActivityResult accepts only a result carrying this code.
	 */
	int requestCode = 1000;
	boolean isGetConf = false;
	/**
	 * Filled from ContactCache in onCreate.
	 */
	HashMap dbMembers = new HashMap();
	boolean flag1 = false;
	/**
	 * Guards handle(TextParser): once it is true, later conference-info replies are ignored, and
	 * nothing in this class clears it.
	 */
	boolean flag2 = false;
	String hostPhone = "";
	String myPhone = "";
	/**
	 * Raised when a session query is sent and lowered by refreshMemberAdapter.
	 */
	boolean flag3 = true;
	private final int maxMembers = 100;
	private ImageButton addButton;
	private ImageButton hangUpButton;
	/**
	 * Passed to PhoneUtils.formatDuration as the start of the elapsed time shown in tips.
	 */
	long startTime = 0;
	/**
	 * setEnabled posts SignalQualityRunnable only when its argument differs from this value.
	 */
	boolean flag4 = true;
	TextView statusText;
	TextView signalText;
	/**
	 * Null until the first TextParser reply; while it is null, onPositionChanged sends nothing.
	 */
	com.dalvaren.superphone.protocol.parse.TextParser confInfo;
	Timer refreshTimer;
	
	private BroadcastReceiver connectReceiver = new ConfStateReceiver(this);
	@Override
	protected final void onStatusChanged(int status) {
	}

	/**
	 * 按号码移除成员并刷新人数
	 */
	void removeMember(String number) {
		// Only the first member with that number is removed, and number must not be null because
		// equals is called on it. The adapter and counts are refreshed even when nothing matched.
		if (members != null && members.size() > 0) {
			for (int i = 0; i < members.size(); i++) {
				if (number.equals(((ContactBean) members.get(i)).number)) {
					members.remove(i);
					break;
				}
			}
		}
		if (memberAdapter != null) {
			memberAdapter.notifyDataSetChanged();
		}
		refreshCounts();
	}

	/**
	 * 显示提示信息
	 */
	void showTip(String message) {
		// The tip shows the elapsed time followed by the message, and ConfStateClearHintRunnable
		// is posted to run 3000 ms later.
		tipText.setText(PhoneUtils.formatDuration(startTime) + " " + message);
		tipText.setVisibility(View.VISIBLE);
		uiHandler.postDelayed(new ConfStateClearHintRunnable(this), 3000L);
	}

	/**
	 * A reply of the running conference arrived: the screen is in a conference.
	 */
	void updateMemberList() {
		flag1 = true;
	}

	/**
	 * The first reply of a query is applied; the next ones add their members.
	 */
	void refreshMemberAdapter() {
		flag3 = false;
	}

	void onNoConference() {
		showToast("您当前没有会议！");
		stopCallService();
		finish();
	}

	/**
	 * 过滤出有号码的成员后发起会议
	 */
	void startCall() {
		// Keeps only members with viewMode 0 and a non-empty number and joins their names with
		// ';'. For example, callable members A and B give "A;B", which becomes confName only when
		// none was passed in.
		if (members != null && members.size() > 0) {
			String names = "";
			ArrayList list = new ArrayList();
			for (ContactBean bean : (ArrayList<ContactBean>) members) {
				if (bean.viewMode == 0) {
					String number = bean.number;
					if (number != null && number.length() > 0) {
						list.add(bean);
						names = names.equals("") ? bean.name : names + ";" + bean.name;
					}
				}
			}
			if (confName.equals("")) {
				confName = names;
			}
			// The filtered list replaces members before sending, so later counts and actions work
			// on callable members only.
			members = list;
			if (!sendMultiCall(confName, myPhone, members)) {
				dismissProgress();
				showConnectingToast();
			} else {
				// This preference is written only after the packet was handed to PacketManager.
				PrefsUtil.saveBoolean(this, "super_sure_single_call", Boolean.valueOf(false));
			}
		} else {
			showToast("没有会议成员！");
			finish();
		}
	}

	/**
	 * 重新启动每秒执行一次的定时任务
	 */
	void startRefreshTimer() {
		// Cancelling the previous Timer first keeps a single ticking task. Timer(true) uses a
		// daemon thread, and ConfTimerTask first runs after 1 s and then every 1 s on that Timer
		// thread, not on the main thread.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		refreshTimer = new Timer(true);
		refreshTimer.schedule(new ConfTimerTask(this), 1000L, 1000L);
	}

	/**
	 * 加载会议信息
	 */
	final void loadConfInfo() {
		// Without a network nothing is sent and no progress is shown.
		if (!checkNetwork()) {
			return;
		}
		showProgress("正在获取会议信息...");
		PacketResult packet = new SessionQueryRequest().build();
		if (!PacketManager.getInstance().sendPacket(packet)) {
			dismissProgress();
			showConnectingToast();
		} else{

		    // flag3 is raised only when the query actually went out, so the next reply counts as
		    // the first of this query.
		    flag3 = true;
		}
	}

	//实时刷新与会人数
	final void refreshCounts() {
			// Only members with viewMode 0 can count as connected, but the unconnected figure is
			// the whole list size minus that count. For example, 5 members of which 2 are
			// connected show 2 and 3. An empty list leaves both texts unchanged.
			if (members != null && members.size() > 0) {
				int contactConnectedCount = 0;
				Iterator iterator = members.iterator();
				ContactBean bean = null;
				while (iterator.hasNext()) {
					bean = (ContactBean) iterator.next();
					if (bean.viewMode == 0) {
						if (bean.contactStatus == com.dalvaren.superphone.protocol.parse.MemberState.CONNECTED) {
							contactConnectedCount++;
						}
					}
				}
				connectedCountText.setText("接通人数：" + contactConnectedCount);
				unconnectedCountText.setText("未接通人数：" + (members.size() - contactConnectedCount));
			}
	}

	/**
	 * 确认是否结束本次多人通话
	 */
	void showEndConfDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("是否结束本次多人通话?");
		builder.setPositiveButton("结束", new ExitConfDialogListener(this));
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		builder.create().show();
	}

	/**
	 * 成员状态改变，通知服务器
	 */
	@Override
	public final void onPositionChanged(int action, int position) {
		if (!checkNetwork()) {
			return;
		}
		if (confInfo == null) {
			showToast("当前没有会议！");
			return;
		}
		// The member's number is read by position before the id is checked. Gag and Speak send
		// ChatMessageRequest with MUTE or SPEAK, Remove sends SmsRequest, HangUp sends
		// NotifyRequest and ReCall sends ProfileRequest; any other action code sends nothing.
		String id = confInfo.text;
		String number = ((ContactBean) members.get(position)).number;
		if (id != null && id.length() > 0) {
			PacketResult packet = null;
			if (action == GroupAction.Gag.getCode() || action == GroupAction.Speak.getCode()) {
				int flag = 0;
				if (action == GroupAction.Gag.getCode()) {
					flag = ReplyModes.MUTE;
				} else if (action == GroupAction.Speak.getCode()) {
					flag = ReplyModes.SPEAK;
				}
				packet = new ChatMessageRequest(id, number, flag).build();
				// Only send failures are reported here; this method never changes members itself.
				if (!PacketManager.getInstance().sendPacket(packet)) {
					showToast("更换角色失败！");
				}
			}else if (action == GroupAction.Remove.getCode()) {
				packet = new SmsRequest(id, number).build();
				if (!PacketManager.getInstance().sendPacket(packet)) {
					showToast("移除成员失败！");
				}
			}else if (action == GroupAction.HangUp.getCode()) {
				packet = new NotifyRequest(id, number).build();
				if (!PacketManager.getInstance().sendPacket(packet)) {
					showToast("挂断电话失败！");
				}
			}else if (action == GroupAction.ReCall.getCode()) {
				packet = new ProfileRequest(id, number).build();
				if (!PacketManager.getInstance().sendPacket(packet)) {
					showToast("重新呼叫失败！");
				}
			}
		} else {
			showToast("当前没有会议！");
		}
	}

	/**
	 * Each handle overload calls super first and then posts its runnable to uiHandler.
	 * Member-status replies are delayed by 100 ms, and the other overloads post at once.
	 */
	@Override
	public final void handle(PhoneCodeParser parseResult) {
		super.handle(parseResult);
		uiHandler.postDelayed(new ConfMemberStatusRunnable(this,parseResult), 100);
	}

	@Override
	public final void handle(IntDecodedStringParser parseResult) {
		super.handle(parseResult);
		uiHandler.post(new ConfStateAddMemberRunnable(this,parseResult));
	}

	@Override
	public final void handle(IntDecodedStringByteParser parseResult) {
		super.handle(parseResult);
		uiHandler.post(new SpeakStateUpdater(this, parseResult));
	}


	@Override
	public final void handle(ContactRecordParser parseResult) {
		super.handle(parseResult);
		uiHandler.post(new ConfStateLoadRunnable(this, parseResult));
	}

	@Override
	public final void handle(DecodedPairParser parseResult) {
		super.handle(parseResult);
		uiHandler.post(new ConfStateRemoveMemberRunnable(this,parseResult));
	}

		@Override
		public final void handle(CountParser parseResult) {
			super.handle(parseResult);
			uiHandler.post(new EndConfSuccessRunnable(this));
		}

	/**
	 * 设置当前会议信息
	 */
	@Override
	public final void handle(TextParser parseResult) {
		super.handle(parseResult);
		// An exception from posting or from starting the task is printed and swallowed, and flag2
		// stays set, so this reply is not retried.
		try {
			if (!flag2) {
				flag2 = true;
				confInfo = parseResult;
				uiHandler.post(new ConfCallRunnable(this));
				// callListener is a ConfContactSaver bound to this activity.
				new BackgroundTask(callListener).execute(new String[0]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public final void handle(DecodedStringParser parseResult) {
		super.handle(parseResult);
		uiHandler.post(new ConfStateHangupMemberRunnable(this, parseResult));
	}

	@Override
	public final void handle(SecureStringTask parseResult) {
		super.handle(parseResult);
		uiHandler.post(new ConfStateRecallMemberRunnable(this, parseResult));
	}

	@Override
	public final void setIndex(int index) {
		super.setIndex(index);
		// The error index is handed to ConfErrorCodeRunnable on the main thread.
		uiHandler.post(new ConfErrorCodeRunnable(this, index));
	}


	private VoidCallback callListener = new ConfContactSaver(this);
	@Override
	public final void setLevel(int level) {
		super.setLevel(level);
		uiHandler.post(new ConfEndRunnable(this));
	}

	@Override
	public final void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// A repeated value posts nothing; flag4 is not updated in this method.
		if ((flag4 != enabled) && (uiHandler != null)) {
			uiHandler.post(new SignalQualityRunnable(this, enabled));
		}
	}

	@Override
	public final void onInit() {
		super.onInit();
	}

	/**
	 * 添加成员后更新群成员列表以及群成员人数
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only the picker result started with requestCode 1000 and returned with RESULT_OK is
		// used.
		if (this.requestCode == requestCode && resultCode == RESULT_OK) {
			Bundle bundle = intent.getExtras();
			ArrayList list = bundle.getParcelableArrayList("data");
			//判断当前群组集合中是否有当前成员，而且过滤掉重复的成员
			if (members != null && members.size() > 0) {
				// Walks the picked list backwards so that removing index i leaves the indexes
				// still to visit unchanged. For example, picking A, B and C while B is already a
				// member leaves A and C.
				for (int i = list.size() - 1; i >= 0; i--) {
					for (int j = 0; j < members.size(); j++) {
						if (((ContactBean) list.get(i)).number.equals(((ContactBean) members.get(j)).number)) {
							list.remove(i);
							break;
						}
					}
				}
				// When every picked contact is already a member, nothing is sent.
				if (list.size() <= 0) {
					showToast("没有新成员！");
					return;
				}
				ContactUploadRequest2 upLoadRequest = new ContactUploadRequest2(list);
				PacketResult packet = upLoadRequest.build();
				if (!PacketManager.getInstance().sendPacket(packet)) {
					showConnectingToast();
				} else {
					// Members are appended and recounted only after the upload packet was sent.
					members.addAll(list);
					if (memberAdapter != null) {
						memberAdapter.notifyDataSetChanged();
					}
					refreshCounts();
				}
			} else {
				showToast("当前没有会议！");
			}
		}
	}

	private View.OnClickListener clickListener = new ConfStateClickListener(this);//点击事件

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confstate);
		//加载联系人数据库
		ContactCache.getInstance(this);
		// Tries loadPhoneInfo(false) first and falls back to loadPhoneInfo(true) when that returns
		// an empty map.
		dbMembers = ContactCache.loadPhoneInfo(false);
		if (dbMembers.size() <= 0) {
			dbMembers = ContactCache.loadPhoneInfo(true);
		}
		hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
		myPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
		//接受intent里面传来的数据
		confName = getIntent().getExtras().getString("name");//群组名称
		confId = getIntent().getExtras().getString("id");
		isGetConf = getIntent().getExtras().getBoolean("isGetConf");
		PrefsUtil.saveString(this, "super_callee", "");
		addButton = (ImageButton) findViewById(R.id.conf_add_member);
		hangUpButton = (ImageButton) findViewById(R.id.conf_hung_up_btn);
		memberGrid = (GridView) findViewById(R.id.confstate_gridview);
		statusText = (TextView) findViewById(R.id.confsate_time);
		signalText = (TextView) findViewById(R.id.confsate_net_state);
		connectedCountText = (TextView) findViewById(R.id.confstate_connect_count);
		unconnectedCountText = (TextView) findViewById(R.id.confstate_unconnect_count);
		tipText = (TextView) findViewById(R.id.conf_state_notify);
		addButton.setOnClickListener(clickListener);
		hangUpButton.setOnClickListener(clickListener);
		memberAdapter = new ConfStateAdapter(this, (byte) 0);
		memberAdapter.initDisplayOptions();
		memberGrid.setAdapter(memberAdapter);
		if (!isGetConf) {
			// A non-empty confId loads the group's members from the database; otherwise the
			// caller's "data" list is used.
			if (confId != null && confId.length() > 0) {
				getIntent().getExtras().getInt("type");
				// Single quotes in confId are doubled so that the id stays inside the SQL string
				// literal.
				String where = "select * from super_group_member where groupid = '" + confId.replace("'", "''")
						+ "' and type = '0' order by lasttime asc ";
				members = GroupMemberDao.getGroupMembers(this, where);
			} else {
				members = getIntent().getExtras().getParcelableArrayList("data");
			}
			// An empty list only shows a toast: no session query is sent and the screen stays
			// open.
			if (members == null || members.size() <= 0) {
				showToast("群组成员为空！");
			} else {
				//添加我自己
				ContactBean bean = new ContactBean();
				bean.number = hostPhone;
				bean.name = PrefsUtil.getString2(SuperApplication.getInstance(), "superphone");
				bean.name = "我";
				bean.contactStatus = com.dalvaren.superphone.protocol.parse.MemberState.INITIAL;
				bean.contactType = ReplyModes.HOST;
				// The host entry is inserted before duplicates are removed and the list is capped.
				members.add(0, bean);
				members = PhoneUtils.removeDuplicateContacts(members);
				if (members.size() > maxMembers) {
					// subList returns a view, so it is copied into a new ArrayList; with 120
					// entries, the first 100 are kept.
					List subList = members.subList(0, maxMembers);
					members = new ArrayList(subList);
				}
				signalText.setText("当前信号良好");
				statusText.setText("等待成员加入会议");
				connectedCountText.setText("接通人数：0");
				unconnectedCountText.setText("未接通人数：" + String.valueOf(members.size() - 1)); // 减1是去除自己
				tipText.setText("");
				tipText.setVisibility(View.INVISIBLE);
				if (memberAdapter != null) {
					memberAdapter.notifyDataSetChanged();
				}
				loadConfInfo();
			}
		} else {
			// With isGetConf set the member list is not built here; only the session query is
			// sent.
			loadConfInfo();
		}
		try {
			IntentFilter connectReceiverFilter = new IntentFilter();
			connectReceiverFilter.addAction("com.dalvaren.superphone.BroadcastReceiver.HungUpBROADCAST");
			connectReceiverFilter.addAction("com.dalvaren.superphone.BroadcastReceiver.CALLERBROADCAST");
			// Maximum priority places this receiver first among receivers of ordered deliveries of
			// the hang-up and caller broadcasts.
			connectReceiverFilter.setPriority(Integer.MAX_VALUE);
			registerReceiver(connectReceiver, connectReceiverFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering is wrapped in try/catch, so a failure is only printed.
		try {
			if (connectReceiver != null) {
				unregisterReceiver(connectReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cancelling stops the daemon Timer so that ConfTimerTask no longer runs after the
		// activity is destroyed.
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


}
