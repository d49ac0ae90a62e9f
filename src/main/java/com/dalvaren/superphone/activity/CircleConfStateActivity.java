/*
 * Runs a conference-call screen that loads a member list, draws the members around the user, and
 * lets each member be removed, hung up, re-called or muted. onCreate fills contacts from intent
 * extras, the record table, the group-member table or a passed list, puts the local user first,
 * removes duplicates, draws the circle and sends a session query. Server replies arrive through
 * the handle overloads and setIndex/setLevel, which call the base class and then post a runnable
 * to handler6, so the screen updates on the thread that built the activity. The first TextParser
 * reply stores the conference whose text is the session id that every member request needs. The
 * contacts list is shared by the drawing, the counts, position lookups and the picker result.
 */
package com.dalvaren.superphone.activity;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.task.BackgroundTask;
import com.dalvaren.superphone.model.VoidCallback;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.GroupMemberDao;
import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.ext.GroupAction;
import com.dalvaren.superphone.ext.OnPositionChangeListener;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.ChatMessageRequest;
import com.dalvaren.superphone.protocol.request.ContactUploadRequest2;
import com.dalvaren.superphone.protocol.request.NotifyRequest;
import com.dalvaren.superphone.protocol.request.PacketResult;
import com.dalvaren.superphone.protocol.request.ProfileRequest;
import com.dalvaren.superphone.protocol.request.SessionQueryRequest;
import com.dalvaren.superphone.protocol.request.SmsRequest;
import com.dalvaren.superphone.protocol.parse.ContactRecordParser;
import com.dalvaren.superphone.protocol.parse.CountParser;
import com.dalvaren.superphone.protocol.parse.DecodedPairParser;
import com.dalvaren.superphone.protocol.parse.DecodedStringParser;
import com.dalvaren.superphone.protocol.parse.IntDecodedStringByteParser;
import com.dalvaren.superphone.protocol.parse.IntDecodedStringParser;
import com.dalvaren.superphone.protocol.parse.MemberState;
import com.dalvaren.superphone.protocol.parse.PhoneCodeParser;
import com.dalvaren.superphone.protocol.parse.ReplyModes;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;
import com.dalvaren.superphone.protocol.parse.SecureStringTask;
import com.dalvaren.superphone.protocol.parse.TextParser;
import com.dalvaren.superphone.protocol.parse.TwoItemParser;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CircleConfStateActivity extends BaseActivity implements
		OnPositionChangeListener {

	private final int maxCount = 10;
	private TextView connectedView;
	private TextView unconnectedView;
	private AbsoluteLayout circleLayout;
	private Button actionButton;
	private ImageButton backButton;

	/**
	 * Holds ContactBean entries; after onCreate the local user sits at index 0, which drawCircle
	 * relies on when it computes each ring position from index - 1.
	 */
	ArrayList contacts = new ArrayList();
	ArrayList memberList;
	String groupName = "";
	String groupId = "";
	/**
	 * Null until the first TextParser reply; onPositionChanged refuses member actions while it is
	 * null or its text is empty.
	 */
	TextParser conference;

	/**
	 * Created while the activity is constructed, so it is tied to that thread's looper and every
	 * posted runnable runs there.
	 */
	Handler handler6 = new Handler();
	/**
	 * Matched against the request code in onActivityResult; results with any other code are
	 * ignored.
	 */
	int requestCode = 1000;
	/**
	 * Read from the "isGetConf" extra; when true, onCreate skips loading members and only queries
	 * the conference.
	 */
	boolean getConf = false;
	/**
	 * Maps a phone number to a String array whose first element is used as the display name when a
	 * contact has none.
	 */
	private HashMap nameMap = new HashMap();

	boolean inviting = false;
	boolean started = false;
	private BroadcastReceiver hangUpReceiver = new CircleConfReceiver(this);
	/**
	 * Set to true once a session query is sent and cleared through clearReady.
	 */
	boolean ready = true;
	private VoidCallback callback = new ContactsUploadCallback(this);

	private View.OnClickListener clickListener = new ConfButtonClickListener(this);

	/**
	 * Contacts are added locally only after the upload packet is sent, so a failed send leaves the
	 * list and the counts unchanged.
	 */
	private void addContacts(final ArrayList infos) {
		PacketResult result = new ContactUploadRequest2(infos).build();

		if (!PacketManager.getInstance().sendPacket(result)) {
			showConnectingToast();
		} else {
			contacts.addAll(infos);
			refreshCounts();
		}
	}

	/**
	 * Static so that the listener and runnable classes holding this activity can set its
	 * package-level flags; it always returns true.
	 */
	static boolean setInviting(CircleConfStateActivity activity) {
		activity.inviting = true;
		return true;
	}

	static void closeWithoutConference(CircleConfStateActivity activity) {
		activity.showToast("您当前没有会议！");
		activity.stopCallService();
		activity.finish();
	}

	// Builds the member list and the comma-separated name list, then starts the call
	static void callMembers(CircleConfStateActivity activity) {
		if (activity.contacts != null && activity.contacts.size() > 0) {
			activity.groupName = "";
			activity.memberList = new ArrayList();
			Iterator iterator = activity.contacts.iterator();

			while (iterator.hasNext()) {
				ContactBean info = (ContactBean) iterator.next();

				// Only entries with viewMode 0 and a non-empty number are added to the call; all
				// others are skipped.
				if (info.viewMode == 0) {
					String phone = info.number;

					if (phone != null && phone.length() > 0) {
						ContactBean member = new ContactBean();

						// The member whose number matches the stored host phone is tagged with
						// modeThree before it is sent.
						if (phone.equals(PrefsUtil.getString2(
								SuperApplication.getInstance(), "super_host_phone"))) {
							member.contactType = ReplyModes.modeThree;
						}

						member.number = info.number;
						member.name = info.name == null ? null : info.name.trim();
						activity.memberList.add(member);

						// The name list is rebuilt from scratch: members named A then B give
						// "A,B".
						if (activity.groupName.length() <= 0) {
							activity.groupName = info.name;
						} else {
							activity.groupName = activity.groupName + ","
									+ info.name;
						}
					}
				}
			}

			String superPhone = PrefsUtil.getString2(
					SuperApplication.getInstance(), "super_phone");

			// If the multi-call cannot be sent, the progress dialog closes and the connecting
			// toast is shown; on success "super_sure_single_call" is stored as false.
			if (!sendMultiCall(activity.groupName, superPhone,
					activity.memberList)) {
				activity.dismissProgress();
				activity.showConnectingToast();
			} else {
				PrefsUtil.saveBoolean(activity, "super_sure_single_call",
						Boolean.valueOf(false));
			}
		} else {
			activity.showToast("没有会议成员！");
			activity.finish();
		}
	}

	static boolean clearReady(CircleConfStateActivity activity) {
		activity.ready = false;
		return false;
	}

	/**
	 * Rebuilds every tile on each call: one tile for the local user in the middle, then one tile
	 * per other member placed by polar coordinates around the screen centre.
	 */
	private void drawCircle() {
		try {
			if (contacts != null && contacts.size() > 0) {
				circleLayout.removeAllViews();
				WindowManager manager = getWindowManager();
				Display display = manager.getDefaultDisplay();
				int screenWidth = display.getWidth();
				LayoutInflater inflater = getLayoutInflater();
				LinearLayout itemLayout = (LinearLayout) inflater.inflate(
						com.dalvaren.superphone.R.layout.circleview_item, null);
				// The centre tile is a fifth of the screen wide and placed at (screenWidth -
				// width) / 2 on both axes; on a 1080-pixel screen the width is 216 and the
				// position is (432, 432).
				int width = screenWidth / 5;
				AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
						(screenWidth - width) / 2, (screenWidth - width) / 2);
				ImageView headImv = (ImageView) itemLayout
						.findViewById(com.dalvaren.superphone.R.id.circle_img);
				TextView nameTxt = (TextView) itemLayout
						.findViewById(com.dalvaren.superphone.R.id.circle_item_name);
				TextView stateTxt = (TextView) itemLayout
						.findViewById(com.dalvaren.superphone.R.id.circle_item_state);
				nameTxt.setText("我");

				stateTxt.setText(ReplyStatusHelper
						.getCallStateText(1));
				headImv.setImageDrawable(getResources().getDrawable(
						R.mipmap.conf_calling));
				headImv.setLayoutParams(new RelativeLayout.LayoutParams(width,
						width));
				circleLayout.addView(itemLayout, params);
				int centerX = screenWidth / 2;
				int distance = screenWidth * 2 / 10;
				int secondDiatance = screenWidth * 3 / 10;
				int thirdDiatance = screenWidth * 4 / 10;
				int distance1 = 0;
				// Half of the member icon size (screenWidth / 10), subtracted so that a tile's
				// icon, not its corner, lands on the computed point.
				int centerWidth = screenWidth / 20;
				int degress = 0;
				int index = 0;
				// The number of members other than the local user at index 0, used to space the
				// first ring evenly.
				int all = contacts.size() - 1;
				while (index < contacts.size()) {
					String name = ((ContactBean) contacts.get(index)).name;
					String phone = ((ContactBean) contacts.get(index)).number == null ? ""
							: ((ContactBean) contacts.get(index)).number;
					int contactStatus = ((ContactBean) contacts.get(index)).contactStatus;
					int contactType = ((ContactBean) contacts.get(index)).contactType;
					int groupFlag = ((ContactBean) contacts.get(index)).groupFlag;

					// The entry that matches the host phone gets no tile of its own; it only
					// updates the centre tile's state text, and status 2 swaps in the meeting
					// icon.
					if (phone.equals(PrefsUtil.getString2(
							SuperApplication.getInstance(), "super_host_phone"))) {
						stateTxt.setText(ReplyStatusHelper
								.getCallStateText(contactStatus));

						if (contactStatus == 2) {
							headImv.setImageDrawable(getResources().getDrawable(
									R.mipmap.conf_meetting));
						}
					} else {
						// Order counts members after index 0; orders 0 to 4 fall on ring 1, 5 to 9
						// on ring 2 and 10 to 14 on ring 3.
						int order = index - 1;
						int line = order / 5 + 1;

						// Other members sit on up to three rings of five around the host;
						// angle and radius carry over when no ring matches
						if (line == 1) {
							distance1 = distance;

							// Angles with five or more members are 0, 72, 144, 216 and 288; with
							// fewer, 1 member gives 90, 2 give 90 and 270, 3 give 0, 120 and 240,
							// and 4 give 45, 135, 225 and 315.
							if (all >= 5) {
								degress = order * 72 + 0;
							} else {
								int avateAngle = 360 / all;

								if (all == 1) {
									degress = 90;
								} else if (all == 2) {
									degress = order * avateAngle + 90;
								} else if (all == 4) {
									degress = order * avateAngle + 45;
								} else {
									degress = avateAngle * order;
								}
							}
						} else if (line == 2) {
							distance1 = secondDiatance;

							// Ring 2 starts at 180 degrees and each later member adds 72 to the
							// previous angle.
							if (order == 5) {
								degress = 180;
							} else {
								degress += 72;
							}
						} else if (line == 3) {
							distance1 = thirdDiatance;

							// Ring 3 starts again at 0 degrees and steps by 72.
							if (order == 10) {
								degress = 0;
							} else {
								degress += 72;
							}
						}

						final int x;
						// Sine drives x and cosine is subtracted for y, so 0 degrees points
						// straight up and angles grow clockwise; on a 1080-pixel screen with angle
						// 90 on ring 1, x = 540 + 216 - 54 = 702 and y = 540 - 0 - 54 = 486.
						x = (int) (centerX
								+ Math.sin(degress * 2 * Math.PI / 360)
								* distance1 - centerWidth);
						// centerX is used for the vertical centre too, so the circle is centred in
						// a square the width of the screen.
						int y = (int) (centerX - Math.cos(degress * 2 * Math.PI
								/ 360)
								* distance1 - centerWidth);
						params = new AbsoluteLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT, x, y);
						params.x = x;
						params.y = y;
						itemLayout = (LinearLayout) inflater.inflate(
								com.dalvaren.superphone.R.layout.circleview_item,
								null);
						ImageView itemHeadImv = (ImageView) itemLayout
								.findViewById(com.dalvaren.superphone.R.id.circle_img);
						RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
								screenWidth / 10, screenWidth / 10);
						itemHeadImv.setLayoutParams(params1);
						// The tag holds the index into contacts, which is the position that
						// onPositionChanged later looks up.
						itemHeadImv.setTag(index);

						// Missing names are taken from nameMap first and then replaced by the
						// phone number itself.
						if (name == null || name.length() <= 0) {
							if (nameMap.containsKey(phone)) {
								name = ((String[]) nameMap.get(phone))[0];
							}

							if (name == null || name.length() <= 0) {
								name = phone;
							}
						}

						// A name that differs from the number is shown as "name (number)"; when
						// the name fell back to the number, the number appears only once.
						String title = name.equals(phone) ? name : name + " ("
								+ phone + ")";
						String shortName = name;

						// Names of three or more characters are cut to the first three plus a dot,
						// so "abcd" becomes "abc." and "abc" also becomes "abc.".
						if (name.length() >= 3) {
							shortName = name.substring(0, 3) + ".";
						}

						itemHeadImv.setOnClickListener(new MemberMenuClickListener(this,
								title, contactType, contactStatus));
						TextView itemNameTxt = (TextView) itemLayout
								.findViewById(com.dalvaren.superphone.R.id.circle_item_name);
						TextView itemStateTxt = (TextView) itemLayout
								.findViewById(com.dalvaren.superphone.R.id.circle_item_state);
						itemNameTxt.setText(shortName);
						itemStateTxt.setText(ReplyStatusHelper
								.getCallStateText(contactStatus));
						ImageView stateImv = (ImageView) itemLayout
								.findViewById(com.dalvaren.superphone.R.id.circle_speaker);
						ImageView roleImv = (ImageView) itemLayout
								.findViewById(com.dalvaren.superphone.R.id.circle_listener);
						stateImv.setLayoutParams(params1);
						roleImv.setLayoutParams(params1);
						// Both overlays start hidden.
						roleImv.setVisibility(View.GONE);
						stateImv.setVisibility(View.GONE);

						// The role icon appears for modeTwo, the same mode that a Gag action
						// sends.
						if (contactType == ReplyModes.modeTwo) {
							roleImv.setVisibility(View.VISIBLE);
						}

						// With groupFlag 1 the state icon shows only for connected members;
						// groupFlag 2 keeps it hidden, and any other value leaves it hidden as set
						// above.
						if (groupFlag == 1) {
							if (contactStatus == MemberState.CONNECTED) {
								stateImv.setVisibility(View.VISIBLE);
							}
						} else if (groupFlag == 2) {
							stateImv.setVisibility(View.GONE);
						}

						circleLayout.addView(itemLayout, params);
					}

					index++;
				}
			}
		} catch (Exception e) {
			// Any exception stops the loop, so the tiles added before it stay on screen and the
			// rest are missing.
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing when checkNetwork fails; if the query packet cannot be sent, the activity
	 * closes.
	 */
	final void loadConference() {
		if (checkNetwork()) {
			showProgress("正在获取会议信息...");
			PacketResult packetResult = new SessionQueryRequest().build();

			if (!PacketManager.getInstance().sendPacket(packetResult)) {
				dismissProgress();
				showConnectingToast();
				finish();
			} else {
				ready = true;
			}
		}
	}

	/**
	 * Synchronized so that overlapping callers count the list and redraw one at a time.
	 */
	final synchronized void refreshCounts() {
		int count = contacts != null ? contacts.size() : 0;
		int connected = 0;
		Iterator iterator = contacts.iterator();

		while (iterator.hasNext()) {
			ContactBean info = (ContactBean) iterator.next();

			// Entries with viewMode 1 are never counted as connected, yet they still count toward
			// the unconnected total below, as does the local user's entry.
			if (info.viewMode != 1
					&& info.contactStatus == MemberState.CONNECTED) {
				connected++;
			}
		}

		connectedView.setText("接通人数:" + connected);
		unconnectedView.setText("未接人数:" + (contacts.size() - connected));
		drawCircle();
	}

	@Override
	protected final void onStatusChanged(int status) {

	}

	/**
	 * The position indexes contacts, the same list used to tag the tiles, and each action is sent
	 * as a request keyed by the conference session and the member's number.
	 */
	@Override
	public final void onPositionChanged(int action, int position) {
		if (checkNetwork()) {
			if (conference == null) {
				showToast("当前没有会议！");
			} else {
				String session = conference.text;
				String member = ((ContactBean) contacts.get(position)).number;

				if (session != null && session.length() > 0) {
					int mode;

					// Remove, HangUp and ReCall each send their own request type; an action code
					// matching none of the cases sends nothing.
					if (action != GroupAction.Gag.getCode()
							&& action != GroupAction.Speak.getCode()) {
						PacketResult packetResult;

						if (action == GroupAction.Remove.getCode()) {
							packetResult = (new SmsRequest(session, member))
									.build();

							// Only a failed send is reported here; the visible result of a
							// successful request arrives later through a handle callback.
							if (!PacketManager.getInstance().sendPacket(packetResult)) {
								showToast("移除成员失败！");
							}
						} else if (action == GroupAction.HangUp.getCode()) {
							packetResult = new NotifyRequest(session, member)
									.build();

							if (!PacketManager.getInstance().sendPacket(packetResult)) {
								showToast("挂断电话失败！");
							}
						} else if (action == GroupAction.ReCall.getCode()) {
							packetResult = new ProfileRequest(session, member)
									.build();

							if (!PacketManager.getInstance().sendPacket(packetResult)) {
								showToast("重新呼叫失败！");
							}
						}
					} else {
						// Gag maps to modeTwo and Speak to modeOne, and both are sent as a role
						// change through ChatMessageRequest.
						mode = 0;

						if (action == GroupAction.Gag.getCode()) {
							mode = ReplyModes.modeTwo;
						} else if (action == GroupAction.Speak.getCode()) {
							mode = ReplyModes.modeOne;
						}

						PacketResult packetResult = (new ChatMessageRequest(
								session, member, mode)).build();

						if (!PacketManager.getInstance().sendPacket(packetResult)) {
							showToast("更换角色失败！");
						}
					}
				} else {
					showToast("当前没有会议！");
				}
			}
		}

	}

	@Override
	public final void handle(PhoneCodeParser parser) {
		super.handle(parser);
		// Unlike the other callbacks, this update is posted with a 10 ms delay instead of
		// immediately.
		handler6.postDelayed(new MemberUpdateRunnable(this, parser), 10L);
	}

	@Override
	public final void handle(TwoItemParser parser) {
		super.handle(parser);

		if (handler6 != null) {
			handler6.post(new ConfEndedRunnable(this));
		}
	}

	@Override
	public final void handle(IntDecodedStringParser parser) {
		super.handle(parser);
		handler6.post(new AddMemberRunnable(this, parser));
	}

	@Override
	public final void handle(IntDecodedStringByteParser parser) {
		super.handle(parser);
		handler6.post(new RoleChangeRunnable(this, parser));
	}

	@Override
	public final void handle(ContactRecordParser parser) {
		super.handle(parser);
		handler6.post(new ConfInfoRunnable(this, parser));
	}

	@Override
	public final void handle(DecodedPairParser parser) {
		super.handle(parser);
		handler6.post(new RemoveMemberRunnable(this, parser));
	}

	@Override
	public final void handle(CountParser parser) {
		super.handle(parser);
		handler6.post(new ConfEndSuccessRunnable(this));
	}

	@Override
	public final void handle(TextParser parser) {
		super.handle(parser);

		try {
			// Only the first TextParser reply is accepted; started is never reset in this class,
			// so later replies change nothing.
			if (!started) {
				started = true;
				conference = parser;
				handler6.post(new CallStartRunnable(this));
				(new BackgroundTask(callback)).execute(new String[0]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public final void handle(DecodedStringParser parser) {
		super.handle(parser);
		// A null parser passes a null number to the runnable instead of throwing here.
		handler6.post(new CircleMemberStateRunnable(this, parser == null ? null : parser.number,
				MemberState.HUNG_UP, "挂断电话失败！"));
	}

	@Override
	public final void handle(SecureStringTask parser) {
		super.handle(parser);
		// Marks the member as CALLING, with its own failure message for a re-call.
		handler6.post(new CircleMemberStateRunnable(this, parser == null ? null : parser.number,
				MemberState.CALLING, "重新呼叫会议成员失败！"));
	}

	@Override
	public final void setIndex(int i) {
		super.setIndex(i);
		handler6.post(new ConfErrorRunnable(this, i));
	}

	@Override
	public final void setLevel(int i) {
		super.setLevel(i);
		handler6.post(new ConfEndCheckRunnable(this));
	}

	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// -1 is Activity.RESULT_OK, so cancelled picks are ignored.
		if (this.requestCode == requestCode && -1 == resultCode) {
			Bundle bundle = data.getExtras();
			ArrayList localList = bundle.getParcelableArrayList("data");

			if (contacts != null && contacts.size() > 0) {
				int y;
				int x;

				// Walking backwards lets entries be removed without skipping the next one; picked
				// numbers already in contacts are dropped.
				for (y = localList.size() - 1; y >= 0; --y) {
					for (x = 0; x < contacts.size(); ++x) {
						if (((ContactBean) localList.get(y)).number
								.equals(((ContactBean) contacts.get(x)).number)) {
							localList.remove(y);
							break;
						}
					}
				}

				if (localList.size() <= 0) {
					showToast("没有新成员！");
				} else if (localList.size() + contacts.size() > 101) {
					x = 101 - contacts.size();
					ArrayList rest = new ArrayList(localList.subList(0, x));
					addContacts(rest);
				} else {
					addContacts(localList);
				}
			} else {
				showToast("当前没有会议！");
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.dalvaren.superphone.R.layout.activity_circle_conf);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The returned instance is not kept; the static loader is called right after it.
		ContactCache.getInstance(this);
		nameMap = ContactCache.loadPhoneInfo(false);

		// If the first load returns an empty map, it is loaded again with true.
		if (nameMap.size() <= 0) {
			nameMap = ContactCache.loadPhoneInfo(true);
		}

		PrefsUtil.saveUserName(this, "super_callee", "");
		backButton = (ImageButton) findViewById(com.dalvaren.superphone.R.id.circle_add_conf_member);
		actionButton = (Button) findViewById(com.dalvaren.superphone.R.id.circle_hungup);
		circleLayout = (AbsoluteLayout) findViewById(com.dalvaren.superphone.R.id.circle_conf_absolute);
		connectedView = (TextView) findViewById(com.dalvaren.superphone.R.id.circle_conf_connect);
		unconnectedView = (TextView) findViewById(com.dalvaren.superphone.R.id.circle_conf_unconnect);
		actionButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);

		// The label lets an empty record query leave the try block early, skipping the local-user
		// insert, the drawing and the query, while the receiver below is still registered.
		loadMembers: try {
			groupName = getIntent().getExtras().getString("name");
			groupId = getIntent().getExtras().getString("id");
			getConf = getIntent().getExtras().getBoolean("isGetConf");

			if (getConf) {
				loadConference();
			} else {
				if (groupId != null && groupId.length() > 0) {
					if (getIntent().getExtras().containsKey("unread")) {
						int unread = getIntent().getExtras().getInt("unread");
						RecordDao.getInstance(this);
						// Rows are turned into beans that carry only a name and a number.
						ArrayList members = RecordDao.queryRecordsByRecordId(
								this, groupId, "", "", unread);

						if (members.size() <= 0) {
							showToast("群组成员为空！");
							break loadMembers;
						}

						ArrayList beans = new ArrayList();
						Iterator contactBean = members.iterator();

						while (contactBean.hasNext()) {
							ContentValues values = (ContentValues) contactBean
									.next();
							ContactBean bean = new ContactBean();
							bean.name = values.getAsString("name");
							bean.number = values.getAsString("number");
							beans.add(bean);
						}

						contacts = beans;
					} else {
						// Single quotes in the group id are doubled so they stay inside the SQL
						// string; only rows of type '0' are returned, oldest lasttime first.
						contacts = GroupMemberDao
								.getGroupMembers(
										this,
										"select * from super_group_member where groupid = '"
												+ groupId.replace("'", "''")
												+ "' and type = '0' order by lasttime asc ");
					}
				} else {
					contacts = getIntent().getExtras().getParcelableArrayList(
							"data");
				}

				if (contacts != null && contacts.size() > 0) {
					ContactBean localContactBean = new ContactBean();
					// The local user's entry always shows as "我", whatever the stored name is, and
					// is marked SELF.
					localContactBean.number = PrefsUtil.getString2(
							SuperApplication.getInstance(), "super_host_phone");
					localContactBean.name = PrefsUtil.getString2(
							SuperApplication.getInstance(), "superphone");
					localContactBean.name = "我";
					localContactBean.contactStatus = MemberState.SELF;
					contacts.add(0, localContactBean);
					// Duplicates are removed only after the local user is inserted at index 0.
					contacts = PhoneUtils.removeDuplicateContacts(contacts);
					// Before any reply, every entry, the local user included, counts as
					// unconnected.
					connectedView.setText("接通人数：" + 0);
					unconnectedView.setText("未接人数：" + contacts.size());
					drawCircle();
					loadConference();
				} else {
					showToast("群组成员为空！");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Registered even when member loading failed, with the highest priority, for the
			// hang-up broadcast.
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.dalvaren.superphone.BroadcastReceiver.HungUpBROADCAST");
			filter.setPriority(Integer.MAX_VALUE);
			registerReceiver(hangUpReceiver, filter);
		} catch (Exception localException) {
			localException.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the keep-screen-on flag that onCreate set for the call.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		try {
			if (hangUpReceiver != null) {
				// Exceptions are caught because unregistering fails if the earlier registration
				// threw.
				unregisterReceiver(hangUpReceiver);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
