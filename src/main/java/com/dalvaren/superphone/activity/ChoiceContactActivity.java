/*
 * Shows the contact list in check mode so the user can pick contacts, and mirrors the picks as a
 * strip of tags above the list. The picks live in the insertion-ordered selected map, keyed by
 * contact id. The "type" extra chooses a mode in onCreate: 2 and 6 preselect the passed contacts
 * or a "我" entry for the host number; 4 and 5 list only the members of one group; 7 turns check
 * mode off and hides the title and add areas; any other value just loads local contacts. The
 * listeners built in the constructor reach back into package-level fields and into static helpers
 * such as reloadContacts and addGroupMembers. refreshSelected must run after every change to
 * selected so the tags and the confirm count stay in step. Results from the pick and add screens
 * arrive in onActivityResult, and finishWithResult returns the selection only in mode 4.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.GroupMemberDao;
import com.dalvaren.superphone.db.dbhelper.ContactManager;
import com.dalvaren.superphone.ext.CircleImageView;
import com.dalvaren.superphone.ext.ContactListAdapter;
import com.dalvaren.superphone.ext.FirstLetterListView;
import com.dalvaren.superphone.ext.SelectedContactsDialog;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.ContactsParser;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;
import com.dalvaren.superphone.protocol.request.ContactDeleteRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChoiceContactActivity extends BaseActivity {
    private LinearLayout addButtonArea;
    ContactListAdapter adapter;
    private LinearLayout bottomBar;
    /**
     * Rows read from super_group_member in modes 4 and 5; in other modes it stays null.
     */
    ArrayList members;
    private TextView hintView;
    /**
     * Built by addGroupMembers from the current selection; each entry gets a fresh id rather than
     * the selection key.
     */
    ArrayList<ContactBean> groupMembers;
    private ImageView searchIcon;
    EditText searchEdit;
    private ImageButton clearSearchButton;
    Button confirmButton;
    Button clearButton;
    private RelativeLayout topBar;
    private RelativeLayout titleBarLayout;
    private Handler handler;
    private View.OnClickListener clickListener;
    private View.OnTouchListener listTouchListener;
    private AbsListView.OnScrollListener scrollListener;
    private AdapterView.OnItemClickListener itemClickListener;
    ListView listView;
    private TextWatcher textWatcher;
    Button backButton;
    LinearLayout selectedContainer;
    HorizontalScrollView scrollView;
    FirstLetterListView letterList;
    /**
     * Maps each sortKey to the list position where it first occurs, as filled by buildLetterIndex.
     */
    HashMap<String, Integer> letterIndex;
    /**
     * Same length as the data list, but only set at positions where the sortKey changes; every
     * other slot stays null.
     */
    private String[] letters;
    private String currentLetter = "";
    /**
     * Request codes told apart in onActivityResult: results for requestPick are merged into the
     * selection, results for requestAdd replace it.
     */
    private final int requestPick = 10000;
    private final int requestAdd = 10001;
    /**
     * A LinkedHashMap, so the tags appear in the order contacts were picked; putting an existing
     * id again replaces its value but keeps its place.
     */
    LinkedHashMap selected = new LinkedHashMap();
    ArrayList initialContacts = null;
    boolean showAll = true;
    int maxSelect = 100;
    int mode = 0;
    String groupId = "";
    boolean isSms = false;
    int scrollPosition = 0;

    /**
     * The listeners are built before onCreate so they exist when views are wired. Handler() binds
     * to the looper of the constructing thread, and that handler later runs the posted scroll and
     * reply tasks.
     */
    public ChoiceContactActivity() {
        this.handler = new Handler();
        this.listTouchListener = new ChoiceContactTouchListener(this);
        this.scrollListener = new ChoiceContactScrollListener(this);
        this.clickListener = new ChoiceContactClickListener(this);
        this.itemClickListener = new ChoiceContactItemClickListener(this);
        this.textWatcher = new ChoiceContactSearchWatcher(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_contact);
        // Bundle.getInt gives 0 when "type" is missing, which matches no branch below and only
        // loads local contacts.
        this.mode = getIntent().getExtras().getInt("type");
        this.titleBarLayout = (RelativeLayout) findViewById(R.id.choice_contact);
        this.addButtonArea = (LinearLayout) findViewById(R.id.contact_top_add);
        this.scrollView = (HorizontalScrollView) findViewById(R.id.choice_contact_scroll);
        this.confirmButton = (Button) findViewById(R.id.choice_contact_ok);
        this.topBar = (RelativeLayout) findViewById(R.id.choice_contact_top);
        this.selectedContainer = (LinearLayout) findViewById(R.id.choiced_contact_layout);
        this.backButton = (Button) this.topBar.findViewById(R.id.contact_top_left);
        this.clearButton = (Button) this.topBar.findViewById(R.id.contact_top_right);
        this.searchIcon = (ImageView) this.topBar.findViewById(R.id.top_back);
        this.clearSearchButton = (ImageButton) this.topBar.findViewById(R.id.choice_by_group);
        this.hintView = (TextView) this.topBar.findViewById(R.id.contact_title);
        this.bottomBar = (LinearLayout) this.topBar.findViewById(R.id.left_right_layout);
        this.listView = (ListView) findViewById(R.id.contact_listview);
        this.letterList = (FirstLetterListView) findViewById(R.id.firstLetterListView);
        this.letterList.setLetterListener(new ChoiceContactLetterListener(this, (byte) 0));
        this.searchEdit = (EditText) findViewById(R.id.choice_contact_edit);
        this.searchEdit.addTextChangedListener(this.textWatcher);
        this.clearSearchButton.setImageDrawable(getResources().getDrawable(R.mipmap.menu_icon_team));
        this.searchIcon.setVisibility(View.VISIBLE);
        this.confirmButton.setVisibility(View.GONE);
        this.clearSearchButton.setOnClickListener(this.clickListener);
        this.searchIcon.setOnClickListener(this.clickListener);
        this.backButton.setOnClickListener(this.clickListener);
        this.clearButton.setOnClickListener(this.clickListener);
        this.confirmButton.setOnClickListener(this.clickListener);
        this.addButtonArea.setOnClickListener(this.clickListener);
        this.listView.setOnScrollListener(this.scrollListener);
        this.listView.setOnItemClickListener(this.itemClickListener);
        this.listView.setOnTouchListener(this.listTouchListener);
        this.adapter = new ContactListAdapter(this);
        // Check mode is switched on before the mode branches; only mode 7 switches it back off.
        this.adapter.setCheckMode(true);
        this.adapter.initImageOptions();
        if (this.mode == 2) {
            this.initialContacts = getIntent().getExtras().getParcelableArrayList("data");
            // A missing or empty list is replaced by a single "我" entry with the stored host
            // number, so mode 2 always starts with at least one preselected contact.
            if (this.initialContacts == null || this.initialContacts.size() <= 0) {
                if (this.initialContacts == null) {
                    this.initialContacts = new ArrayList();
                }
                ContactBean hostContact = new ContactBean();
                hostContact.name = "我";
                hostContact.number = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
                this.initialContacts.add(hostContact);
            }
            this.adapter.selectAll();
            this.adapter.setSelectedContacts(this.initialContacts);
            this.addButtonArea.setVisibility(View.GONE);
        } else if (this.mode == 7) {
            this.titleBarLayout.setVisibility(View.GONE);
            this.addButtonArea.setVisibility(View.GONE);
            this.adapter.setCheckMode(false);
        } else if (this.mode == 4) {
            // isSms stays false unless the caller passes the key explicitly.
            if (getIntent().getExtras().containsKey("isSms")) {
                this.isSms = getIntent().getExtras().getBoolean("isSms");
            }
            // Mode 4 feeds the adapter a map through setSelectedMap, while modes 2, 5 and 6 pass a
            // list through setSelectedContacts.
            this.initialContacts = getIntent().getExtras().getParcelableArrayList("data");
            if (this.initialContacts != null && this.initialContacts.size() > 0) {
                for (int i = 0; i < this.initialContacts.size(); i++) {
                    ContactBean bean = (ContactBean) this.initialContacts.get(i);
                    // Preselected contacts get view mode -1 before they go into the selection map
                    // under their id.
                    bean.viewMode = -1;
                    this.selected.put(bean.id, bean);
                }
            }
            // A missing "groupId" leaves null here; String.valueOf then turns it into the text
            // "null" in the member query rather than throwing.
            this.groupId = getIntent().getExtras().getString("groupId");
            this.adapter.selectAll();
            this.adapter.setSelectedMap(this.selected);
            this.clearSearchButton.setVisibility(View.GONE);
            this.addButtonArea.setVisibility(View.GONE);
            this.bottomBar.setVisibility(View.GONE);
            this.hintView.setVisibility(View.VISIBLE);
        } else if (this.mode == 5) {
            this.initialContacts = getIntent().getExtras().getParcelableArrayList("data");
            this.groupId = getIntent().getExtras().getString("groupId");
            this.adapter.selectAll();
            this.adapter.setSelectedContacts(this.initialContacts);
            this.clearSearchButton.setVisibility(View.GONE);
            this.addButtonArea.setVisibility(View.GONE);
            this.bottomBar.setVisibility(View.GONE);
            this.hintView.setVisibility(View.VISIBLE);
        } else if (this.mode == 6) {
            // Mode 6 matches mode 2 except that it also keeps the groupId.
            this.groupId = getIntent().getExtras().getString("groupId");
            this.initialContacts = getIntent().getExtras().getParcelableArrayList("data");
            if (this.initialContacts == null || this.initialContacts.size() <= 0) {
                if (this.initialContacts == null) {
                    this.initialContacts = new ArrayList();
                }
                ContactBean hostContact2 = new ContactBean();
                hostContact2.name = "我";
                hostContact2.number = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
                this.initialContacts.add(hostContact2);
            }
            this.adapter.selectAll();
            this.adapter.setSelectedContacts(this.initialContacts);
            this.addButtonArea.setVisibility(View.GONE);
        }
        this.listView.setAdapter(this.adapter);
        // Runs for every mode. Only mode 4 can have filled selected by this point, so the others
        // start with the plain "确定" label and the search icon.
        refreshSelected();
        // Modes 4 and 5 show only members of type '0', ordered by lasttime ascending, and skip the
        // local contact load below.
        if (this.mode == 4 || this.mode == 5) {
            // quotes in the group id are doubled so it stays inside the SQL literal
            this.members = GroupMemberDao.getGroupMembers(this, "select * from super_group_member where groupid = '" + String.valueOf(this.groupId).replace("'", "''") + "' and type = '0' order by lasttime asc ");
            // The adapter was created above, so the first branch is always the one taken.
            if (this.adapter != null) {
                buildLetterIndex(this.members);
                this.adapter.setContacts(this.members);
                this.adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        loadContacts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.selectedContainer != null) {
            this.selectedContainer.removeAllViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.letterList != null) {
            this.letterList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void onStatusChanged(int connect_status) {
    }

    /**
     * Example: sortKeys [A, A, B] give letterIndex {A:0, B:2} and letters [A, null, B]. The first
     * item is compared with " ", so it is indexed unless its own key is " ". Empty data returns
     * early and keeps any earlier index. On any exception the trace is printed, and the index
     * keeps the entries added so far.
     */
    private void buildLetterIndex(ArrayList data) {
        if (data.size() <= 0) {
            return;
        }
        try {
            this.letterIndex = new HashMap();
            this.letters = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                String currentStr = ((ContactBean) data.get(i)).sortKey;
                String previewStr = i + (-1) >= 0 ? ((ContactBean) data.get(i - 1)).sortKey : " ";
                if (!previewStr.equals(currentStr)) {
                    this.letterIndex.put(currentStr, Integer.valueOf(i));
                    this.letters[i] = currentStr;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reloads the list from the local contact store.
    static void reloadContacts(ChoiceContactActivity activity) {
        // getInstance is called before each static load. The flag false is tried first, and true
        // is tried only when that yields null or an empty list.
        ContactManager.getInstance(activity);
        ArrayList contacts = ContactManager.loadContacts(false);
        if (contacts == null || contacts.size() <= 0) {
            ContactManager.getInstance(activity);
            contacts = ContactManager.loadContacts(true);
        }
        if (activity.adapter != null) {
            activity.buildLetterIndex(contacts);
            activity.adapter.setContacts(contacts);
            activity.adapter.notifyDataSetChanged();
        }
    }

    final void loadContacts() {
        // Same false-then-true fallback as reloadContacts, but through the ContactDao instance.
        ArrayList contacts = ContactDao.getInstance(this).loadContacts(false);
        if (contacts == null || contacts.size() <= 0) {
            contacts = ContactDao.getInstance(this).loadContacts(true);
        }
        if (this.adapter != null) {
            buildLetterIndex(contacts);
            this.adapter.setContacts(contacts);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog receives the selected map after setupViews and can be dismissed by back or by a
     * touch outside it.
     */
    static void showSelectedDialog(ChoiceContactActivity activity) {
        SelectedContactsDialog dialog = new SelectedContactsDialog(activity);
        dialog.setupViews();
        dialog.setSelectedMap(activity.selected);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Rebuilds the whole tag strip from scratch on each call, so it can follow any change to
     * selected. Example: three picks give the label "确定(3)", no search icon and three tags.
     * currentLetter ends as the key of the last tag.
     */
    final void refreshSelected() {
        this.currentLetter = "";
        this.confirmButton.setVisibility(View.GONE);
        this.selectedContainer.removeAllViews();
        if (this.selected != null && this.selected.size() > 0) {
            this.confirmButton.setText("确定(" + this.selected.size() + ")");
            this.searchEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            Iterator iterator = this.selected.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String contactName = ((ContactBean) entry.getValue()).name;
                String phoneNumber = ((ContactBean) entry.getValue()).number;
                String headUrl = ((ContactBean) entry.getValue()).imagePath;
                RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.simple_contact_item_selected2, null);
                TextView letterTv = (TextView) itemLayout.findViewById(R.id.letter_tv);
                CircleImageView headImg = (CircleImageView) itemLayout.findViewById(R.id.head_img);
                letterTv.setVisibility(View.VISIBLE);
                int icon = ((ContactBean) entry.getValue()).drawable;
                // A contact with no icon gets a random one, which is stored back on the bean so
                // later rebuilds show the same background.
                if (icon == 0) {
                    icon = ReplyStatusHelper.randomIconResId();
                    ((ContactBean) entry.getValue()).drawable = icon;
                }
                letterTv.setBackgroundResource(icon);
                headImg.setVisibility(View.INVISIBLE);
                // An empty name gives a blank letter instead of calling charAt(0).
                letterTv.setText(contactName.equals("") ? "" : String.valueOf(contactName.charAt(0)));
                // The tag holds the selection key, which the click listener needs to know which
                // entry to act on.
                itemLayout.setTag(entry.getKey());
                itemLayout.setOnClickListener(new SelectedTagRemoveListener(this));
                if (this.adapter != null) {
                    // Without an image path, the avatar URL is taken from index 1 of the cached
                    // phone-info entry for this number, if one exists.
                    if (headUrl == null || headUrl.equals("")) {
                        ContactCache.getInstance(this);
                        if (ContactCache.loadPhoneInfo(false).containsKey(phoneNumber)) {
                            ContactCache.getInstance(this);
                            headUrl = ((String[]) ContactCache.loadPhoneInfo(false).get(phoneNumber))[1];
                        }
                    }
                    if (headUrl != null && !headUrl.equals("")) {
                        Bitmap bitmap = this.adapter.getImageLoader().a(headUrl, this.adapter.getDisplayOptions());
                        // If the first lookup yields no bitmap, the second call gets the head view
                        // and a listener holding the letter view; otherwise the bitmap replaces
                        // the letter at once.
                        if (bitmap == null) {
                            this.adapter.getImageLoader().a(headImg, headUrl, this.adapter.getDisplayOptions(), new ChoiceContactImageLoadListener(this, letterTv));
                        } else {
                            letterTv.setVisibility(View.INVISIBLE);
                            headImg.setVisibility(View.VISIBLE);
                            headImg.setImageBitmap(bitmap);
                        }
                    }
                }
                this.currentLetter = (String) entry.getKey();
                this.selectedContainer.addView(itemLayout);
            }
            this.confirmButton.setVisibility(View.VISIBLE);
            // Posted 100 ms later, so it runs after the new tags have been added to the strip.
            this.handler.postDelayed(new ChoiceContactScrollDownTask(this), 100L);
            return;
        }
        this.confirmButton.setText("确定");
        this.searchEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.menu_search), null, null, null);
    }

    // Sends the selected contacts as new members of the current group.
    static void addGroupMembers(ChoiceContactActivity activity) {
        // The progress stays up when the packet is sent; this method never dismisses it on
        // success, and the server reply arrives later through handle.
        activity.showProgress("正在添加群组成员...");
        activity.groupMembers = new ArrayList();
        Iterator iterator = activity.selected.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ContactBean bean = new ContactBean();
            bean.id = PhoneUtils.generateUuid();
            bean.name = ((ContactBean) entry.getValue()).name;
            bean.number = ((ContactBean) entry.getValue()).number;
            activity.groupMembers.add(bean);
        }
        // The request carries the group id and copies holding only the name and number of each
        // selected contact.
        ContactDeleteRequest request = new ContactDeleteRequest(activity.groupId, activity.groupMembers);
        if (!PacketManager.getInstance().sendPacket(request.build())) {
            activity.dismissProgress();
            activity.showConnectingToast();
        }
    }

    /**
     * Returns the selected beans in the order they were picked.
     */
    final ArrayList collectSelected() {
        ArrayList list = new ArrayList();
        Iterator iterator = this.selected.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            list.add(entry.getValue());
        }
        return list;
    }

    @Override
    public final void handle(ContactsParser obj) {
        super.handle(obj);
        if (this.handler != null) {
            // Posting moves the reply work onto the handler's thread instead of the caller's.
            this.handler.post(new AddGroupMembersTask(this, obj));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultData, Intent resultIntent) {
        super.onActivityResult(requestCode, resultData, resultIntent);
        // -1 is Activity.RESULT_OK; cancelled results are ignored.
        if (resultData == -1) {
            if (requestCode == this.requestPick) {
                Bundle bundle = resultIntent.getExtras();
                ArrayList list2 = bundle.getParcelableArrayList("data");
                // In mode 7 only the first picked number is returned, and the activity closes.
                if (this.mode == 7) {
                    Intent intent = new Intent();
                    intent.putExtra("number", ((ContactBean) list2.get(0)).number);
                    setResult(-1, intent);
                    finish();
                } else {
                    // Merges by id: an id already selected keeps its position and gets the new
                    // bean, while new ids are added at the end.
                    for (int i = 0; i < list2.size(); i++) {
                        this.selected.put(((ContactBean) list2.get(i)).id, list2.get(i));
                    }
                    refreshSelected();
                }
            } else if (requestCode == this.requestAdd) {
                Bundle bundle2 = resultIntent.getExtras();
                ArrayList list3 = bundle2.getParcelableArrayList("data");
                // The add screen's list replaces the whole selection; a missing or empty list
                // clears it.
                LinkedHashMap selectMap = new LinkedHashMap();
                if (list3 != null && list3.size() > 0) {
                    for (int i2 = 0; i2 < list3.size(); i2++) {
                        selectMap.put(((ContactBean) list3.get(i2)).id, list3.get(i2));
                    }
                }
                this.selected = selectMap;
                refreshSelected();
                if (this.adapter != null) {
                    // The adapter still holds the old map, so it must be given the new one before
                    // it redraws.
                    this.adapter.setSelectedMap(this.selected);
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    final void finishWithResult() {
        // Only mode 4 sets a result here; other modes finish without setting one.
        if (this.mode == 4) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data", collectSelected());
            setResult(-1, intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. The repeat check stops a held key from running
        // finishWithResult again, and the event still goes to super afterwards.
        if (keyCode == 4 && event.getRepeatCount() == 0) {
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }
}
