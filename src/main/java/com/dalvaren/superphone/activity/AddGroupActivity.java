/*
 * Builds a new group. The member grid shows the contacts passed in under "data", followed by two
 * placeholder cells (view modes 1 and 2) from createPlaceholders. A contact pick under request
 * 10003 replaces the grid data with deduplicated members plus fresh placeholders.
 * updateMemberCount then shows the count without those two cells against the limit of 100. Clicks
 * and grid touches go to AddGroupClickListener and AddGroupTouchListener. createGroup sends a
 * ContactGroupRequest through PacketManager; the reply comes back through
 * handle(ContactGroupParser), which posts CreateGroupRunnable to handler3.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.ext.ChoiceContactAdapter;
import com.dalvaren.superphone.ext.CircleImageView;
import com.dalvaren.superphone.ext.XEditText;
import com.dalvaren.superphone.image.ImageLoader;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.ContactGroupParser;
import com.dalvaren.superphone.protocol.request.ContactGroupRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

public class AddGroupActivity extends BaseActivity
{
  /**
   * Replaced on every createGroup call with only the real contacts that were sent.
   */
  ArrayList selectedMembers;
  private ImageButton leftButton;
  private ImageButton rightButton;
  private GridView memberGrid;
  private TextView memberCountText;
  private TextView countHint;
  private Button createButton;
  XEditText groupNameEdit;
  private LinearLayout nameRow;
  private RelativeLayout avatarRow;
  private LinearLayout addMemberRow;
  private ImageView addMemberIcon;
  private CircleImageView groupAvatar;
  private final int leftRequestCode = 1111;
  private final int rightRequestCode = 1112;
  private final int pickContactsRequestCode = 10003;
  private final int pickAvatarRequestCode = 10004;
  String groupName = "";
  private String groupTitle = "";
  private boolean changed = false;
  /**
   * Starts empty; onCreate replaces it with the "data" extra when present and then appends the two
   * placeholders.
   */
  private ArrayList members = new ArrayList();
  /**
   * updateMemberCount prints the literal 100, not this field, so changing this value alone does
   * not change the shown limit.
   */
  private final int maxMembers = 100;
    private Handler handler3 = new Handler();
  String imagePath = "";
  String avatarPath = "";
    private String hostPhone = "";


    /**
     * Holds the list shown in the grid, placeholders included; it is shared with the listeners
     * through this activity.
     */
    ChoiceContactAdapter adapter;
  private View.OnTouchListener touchListener2 = new AddGroupTouchListener(this);
  private View.OnClickListener clickListener = new AddGroupClickListener(this);

  /**
   * The group id and each member's id are generated on the device before sending. Nothing is
   * sent when no real contact remains.
   */
  static void createGroup(AddGroupActivity activity, String name, ArrayList list) {
    activity.showProgress("正在创建群组...");
    String groupId = PhoneUtils.generateUuid();
    activity.selectedMembers = new ArrayList();
    // Only real contacts (view mode 0) are sent; the placeholder cells are skipped.
    for (int i1 = 0; i1 < list.size(); i1++) {
      // The id is overwritten on the caller's own ContactBean objects, not on copies, so each call
      // gives every sent member a new id.
      if (((ContactBean)list.get(i1)).viewMode == 0) {
        ((ContactBean)list.get(i1)).id = PhoneUtils.generateUuid();
        activity.selectedMembers.add(list.get(i1));
      }
    }
    if ((activity.selectedMembers != null) && (activity.selectedMembers.size() > 0)) {
      ContactGroupRequest request = new ContactGroupRequest(groupId, name, activity.selectedMembers);
      // A failed send dismisses the progress at once; on success this method leaves it showing.
      if (!PacketManager.getInstance().sendPacket(request.build())) {
        activity.dismissProgress();
        activity.showConnectingToast();
      }
    } else {
      activity.dismissProgress();
      activity.showToast("群组成员为空");
    }
  }

  /**
   * Builds a new list of new beans on each call, so two data sets never share placeholder objects.
   */
  private static ArrayList createPlaceholders() {
    ArrayList phs = new ArrayList();
    ContactBean ph1 = new ContactBean();
    ph1.viewMode = 1;
    phs.add(ph1);
    ContactBean ph2 = new ContactBean();
    ph2.viewMode = 2;
    phs.add(ph2);
    return phs;
  }

  /**
   * Callers pass the real member count. For example, three contacts plus the two placeholders make
   * a list of 5, passed as 5 - 2 = 3 and shown as 群成员：3 and 3/100.
   */
  final void updateMemberCount(int len)
  {
    if (this.adapter != null) {
      this.adapter.notifyDataSetChanged();
    }
    this.memberCountText.setText("群成员：" + len);
    this.countHint.setText(len + "/" + 100);
  }

  @Override
  protected final void onStatusChanged(int newState) {
  }

  @Override
  public final void handle(ContactGroupParser e) {
    super.handle(e);
    if (this.handler3 != null)
      this.handler3.post(new CreateGroupRunnable(this, e));
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if ((1111 == requestCode) && (resultCode == -1)) {
      Bundle bundle = data.getExtras();
      String name = bundle.getString("name");
    }
    else if ((1112 == requestCode) && (resultCode == -1)) {
      this.changed = true;
    }
    else if ((10003 == requestCode) && (resultCode == -1)) {
      // Only a non-empty pick replaces the grid; an empty or missing list keeps the current
      // members.
      ArrayList members = data.getExtras().getParcelableArrayList("data");
      if ((members != null) && (members.size() > 0)) {
        // Duplicates are removed before the placeholders are appended, so the placeholders never
        // go through deduplication.
        ArrayList tmp = PhoneUtils.removeDuplicateContacts(members);
        tmp.addAll(createPlaceholders());
        this.adapter.setData(tmp);
        // Subtracting 2 discounts the two placeholder cells added just above.
        updateMemberCount(tmp.size() - 2);
      }
    }
    else if ((10004 == requestCode) && (resultCode == -1)) {
      // The picked image path comes under the "name" extra and is loaded with
      // R.mipmap.team_list_icon_team passed as an extra drawable.
      this.avatarPath = data.getExtras().getString("name");
      if (this.avatarPath != null) {
        new ImageLoader(this, this.groupAvatar, this.avatarPath, getResources().getDrawable(R.mipmap.team_list_icon_team));
      }
    }
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_group_set);

    if ((getIntent().getExtras() != null) && (getIntent().getExtras().containsKey("data"))) {
      // The incoming list becomes the grid data itself, so the placeholders appended later land in
      // this same list.
      this.members = getIntent().getExtras().getParcelableArrayList("data");
    }

    this.nameRow = ((LinearLayout)findViewById(R.id.groupset_edit_layout));
    this.avatarRow = ((RelativeLayout)findViewById(R.id.groupset_img_layout));
    this.groupAvatar = ((CircleImageView)findViewById(R.id.add_group_img));
    this.hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
    this.addMemberRow = ((LinearLayout)findViewById(R.id.group_set_top));
    this.addMemberIcon = ((ImageView)this.addMemberRow.findViewById(R.id.top_back));
    TextView whiteText = (TextView)this.addMemberRow.findViewById(R.id.top_title);
    TextView right = (TextView)findViewById(R.id.top_right_txt);

    right.setVisibility(View.VISIBLE);

    this.groupNameEdit = ((XEditText)this.nameRow.findViewById(R.id.edit_layout_edit));

    this.memberCountText = ((TextView)findViewById(R.id.groupset_count));
    this.countHint = ((TextView)findViewById(R.id.groupset_groupcount));
    this.createButton = ((Button)findViewById(R.id.groupset_ok));

    this.leftButton = ((ImageButton)findViewById(R.id.group_set_tel));
    this.rightButton = ((ImageButton)findViewById(R.id.group_set_msg));
    this.memberGrid = ((GridView)findViewById(R.id.groupset_gridview));

    this.avatarRow.setOnClickListener(this.clickListener);
    this.addMemberIcon.setOnClickListener(this.clickListener);
    this.createButton.setOnClickListener(this.clickListener);
    right.setOnClickListener(this.clickListener);
    // Group names are capped at 20 characters.
    this.groupNameEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });

    this.adapter = new ChoiceContactAdapter(this, this.hostPhone);
    this.adapter.initImageLoader();
    // AddGroupListener receives the adapter's count changes.
    this.adapter.setCountListener(new AddGroupListener(this));

    this.memberGrid.setAdapter(this.adapter);
    this.memberGrid.setOnTouchListener(this.touchListener2);

    this.groupNameEdit.setHint("给群起个名字");
    whiteText.setText("创建群组");
    this.leftButton.setVisibility(View.GONE);
    this.rightButton.setVisibility(View.GONE);
    // The bottom create button is hidden; creation goes through the top-right text, which shares
    // clickListener.
    this.createButton.setVisibility(View.GONE);
    right.setText("创建");
    // Appended after the members, so the grid ends with the two placeholder cells.
    this.members.addAll(createPlaceholders());

    this.adapter.setData(this.members);
    this.adapter.notifyDataSetChanged();
  }
}
