/*
 * Shows one message conversation, either with a single number (type 1) or with a group (type 2),
 * and loads its stored records through LoadMessagesTask. It sends new messages as
 * GroupCreateRequest packets through PacketManager and writes them to RecordDao. onCreate reads
 * the intent extras, removes the host number from group members, falls back to single mode when
 * fewer than two numbers remain, binds views and listeners, and then starts the first load.
 * Network callbacks (the handle overloads, setIndex and handleInfo) wrap their data in runnables
 * and post them to the activity's Handler, so the runnables update the screen on the thread that
 * created it. The back key goes through saveAndFinish, which reloads recent records when a message
 * was sent or something changed.
 */
package com.dalvaren.superphone.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.ext.ActionCallback;
import com.dalvaren.superphone.ext.DynamicListView;
import com.dalvaren.superphone.ext.StateCallback;
import com.dalvaren.superphone.ext.ValidateCallback;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.IntStringTask;
import com.dalvaren.superphone.protocol.parse.QuadStringParser;
import com.dalvaren.superphone.protocol.parse.StringByteParser;
import com.dalvaren.superphone.protocol.request.ContactQueryRequest;
import com.dalvaren.superphone.protocol.request.GroupCreateRequest;
import com.dalvaren.superphone.util.LoadingMessages;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

public class RecordMsgDetailActivity extends BaseActivity implements ActionCallback, ValidateCallback, StateCallback
{
    MessageAdapter adapter;                   
    /**
     * 消息记录
     */
    ArrayList<ContentValues> records = new ArrayList<ContentValues>();
    /**
     * 会话类型 1:单人 2:群发
     */
    int type = 1;
    
    /**
     * Group members from the intent's "data" list; onCreate drops entries with an empty number or
     * the host number. A size above 1 selects group sending and the "(n人)" title.
     */
    ArrayList<ContactBean> addresses = new ArrayList<ContactBean>();
    /**
     * In group mode names and numbers are ";"-joined lists whose positions match, e.g. names "A;B"
     * with numbers "111;222"; in single mode each holds one value.
     */
    String names = "";
    String numbers = "";
    String content = "";
    private String vpnImg = "";
    /**
     * Together with newed, makes saveAndFinish reload the recent-records list before finishing.
     */
    boolean changed = false;
    int unreadCount = 0;
    /**
     * Result code that onActivityResult compares against; a result with this code switches the
     * conversation to the returned name and number and reloads it.
     */
    int requestCode = 10000;
    private String username = "";
    /**
     * Host number read from prefs "super_host_phone"; it is filtered out of group members in
     * onCreate, skipped in group sends and never added as a new contact.
     */
    String host = "";
    /**
     * Layout mode read from the "tab" extra: 0 and 1 choose different headers in onCreate, and any
     * other value stops onCreate before records load. The value is also stored with each inserted
     * record.
     */
    int tab = 0;
    private ArrayList<IntStringTask> pendings = new ArrayList<IntStringTask>();
    /**
     * Mirrors the list's idle state reported through onStateChanged.
     */
    boolean autoslide = true;
    private AdapterView.OnItemLongClickListener longTouchListener = new RecordMsgDetailLongClickListener(this);
    private ArrayList<ContentValues> values = new ArrayList<ContentValues>();
    private View.OnClickListener listener = new RecordMsgButtonListener(this);
    /**
     * Set after a successful single or group send, so saveAndFinish refreshes recent records.
     */
    boolean newed = false;
    
    /**
     * Receives the runnables built in the network callbacks, so their UI work runs on the thread
     * that created the activity.
     */
    private Handler handler = new Handler();
    private ImageView btnBack;
    TextView dateText;
    private ImageButton btnAdd;
    private LinearLayout layoutEmotion;
    private RelativeLayout layoutHeader;
    LinearLayout layoutDate;
    DynamicListView listView;
    LinearLayout layoutExtra;
    ImageButton btnVoice;
    private EditText edtAddress;
    private LinearLayout layoutInput;
    private ImageButton btnCall;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private ListView listSuggest;
    EditText edtContent;
    ImageButton btnSend;
    private LinearLayout headerBar;
    private LinearLayout rootLayout;

    /**
     * Four-item menu for the record at position; RecordMsgDetailCopyItemListener receives that
     * position to act on the chosen entry.
     */
    final void showMessageMenu(int position)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示：");
        builder.setItems(new CharSequence[]{"复制", "删除", "转发", "取消"},
                new RecordMsgDetailCopyItemListener(this, position));
        builder.create().show();
    }

    /**
     * Two-item menu; the listener gets both the context and the text to copy.
     */
    final void showCopyMenu(Context context, String text)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示：");
        builder.setItems(new CharSequence[]{"复制", "取消"}, new RecordMsgDetailCopyListener(this, context, text));
        builder.create().show();
    }

    /**
     * Confirmation dialog: the positive button passes recordId and text to
     * RecordMsgDetailUpdateListener, and the negative button only dismisses.
     */
    final void showResendDialog(Context context, String recordId, String text)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示：");
        builder.setMessage("确定重新发送？");
        builder.setPositiveButton("发送", new RecordMsgDetailUpdateListener(this, recordId, text));
        builder.setNegativeButton("取消", new RecordMsgDetailDismissListener(this));
        builder.create().show();
    }

    /**
     * 群发短信，逐个号码发送
     */
    final void sendGroupMessage(String text)
    {
        PacketManager manager = PacketManager.getInstance();
        // A request with empty number and id is tried first; if canSend() refuses it, only the
        // connecting toast is shown and nothing is stored or sent.
        if (!manager.canSend(new GroupCreateRequest("", text, "").build()))
        {
            showConnectingToast();
        }
        else
        {
            // The progress dialog covers the whole member loop and is dismissed once after it,
            // whether individual sends failed or not.
            this.showProgress("正在发送超号短信...");
            RecordDao.getInstance(this);
            // With one address or none, nothing is stored or sent, but the input is still cleared
            // and the records reloaded below.
            if (this.addresses != null && this.addresses.size() > 1)
            {
                // One record id is derived from the full number list and shared by every row of
                // this send. A row with an empty message id, the complete names and numbers and
                // status 4 is written before any member packet is sent.
                String recordId = String.valueOf(RecordDao.getRecordId(this.numbers));
                RecordDao.insertRecord("", this.names, this.numbers, text, this.tab, recordId, 4);
                // The -1 limit keeps trailing empty names, so na has as many entries as nu.
                String[] nu = this.numbers.split(";");
                String[] na = this.names.split(";", -1);
                // Empty entries and the host number are skipped. For numbers "111;;222" with names
                // "A;;B", only 111 (A) and 222 (B) are sent to, each under its own index.
                for (int i = 0; i < nu.length; i++)
                {
                    if (nu[i] != null && !nu[i].equals("") && !nu[i].equals(this.host))
                    {
                        // A fresh id per member gives each stored member row a distinct id in the
                        // same "a"+uuid form that sendMessage uses.
                        String messageId = "a" + PhoneUtils.generateUuid();
                        if (!manager.sendPacket(new GroupCreateRequest(nu[i], text, messageId).build()))
                        {
                            // A failed member send only shows a toast naming that member; no row
                            // is stored for it and the loop continues with the next number.
                            this.showToast("发送到" + na[i] + "的超号短信失败");
                        }
                        else
                        {
                            // Each member that was sent gets its own row with status 2 under the
                            // shared recordId.
                            RecordDao.insertRecord(messageId, na[i], nu[i], text, this.tab, recordId, 2);
                        }
                        try
                        {
                            // Pauses 10 ms after each member send on the calling thread, so five
                            // members add about 50 ms before the progress dialog closes.
                            Thread.sleep(10L);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Unlike sendMessage, which appends a local row, group sends refresh the list by
            // reloading records from the store with an empty time.
            this.dismissProgress();
            if (this.adapter != null)
            {
                this.adapter.notifyDataSetChanged();
            }
            this.edtContent.setText("");
            this.listView.setEnabled(true);
            this.listView.setSelection(this.records.size());
            this.newed = true;
            this.loadRecords("");
        }
    }

    /**
     * 加载消息记录
     * @param time
     */
    final void loadRecords(String time)
    {
        // An empty time means a first load and shows the loading dialog. A non-empty time is the
        // cursor from onValidate for older records and loads without the dialog.
        if (time.length() <= 0)
        {
            this.showProgress(LoadingMessages.Constants.LOADING);
        }
        new LoadMessagesTask(this).execute(time);
    }

    /**
     * 将尚未保存的号码添加为联系人
     */
    final void addNewContacts()
    {
        // Single mode needs a non-empty, digits-only number that ContactDao does not already hold;
        // otherwise nothing is sent.
        if (this.type == 1)
        {
            if (this.numbers != null && !this.numbers.equals("") && PhoneUtils.isDigits(this.numbers))
            {
                ContactCache.getInstance(this);
                if (!ContactDao.getInstance(this).containsNumber(this.numbers))
                {
                    ContactBean bean = new ContactBean();
                    // An empty name is replaced by the number in this.names itself, so the
                    // conversation's name changes as well.
                    if (this.names.equals(""))
                    {
                        this.names = this.numbers;
                    }
                    bean.name = this.names;
                    // Names longer than 20 characters are cut to their first 20 for the bean; a
                    // 25-character name keeps characters 0 to 19.
                    if (this.names.length() > 20)
                    {
                        bean.name = this.names.substring(0, 20);
                    }
                    bean.number = this.numbers;
                    // The phone-info cache gets the trimmed name before the query request is sent.
                    ContactCache.loadPhoneInfo(false).put(this.numbers, new String[]{bean.name, ""});
                    ContactQueryRequest request = new ContactQueryRequest(bean);
                    PacketManager.getInstance().sendPacket(request.build());
                }
            }
        }
        else if (this.type == 2 && this.addresses != null && this.addresses.size() > 0)
        {
            // Group mode collects every qualifying member into one list and sends a single request
            // for all of them.
            ContactDao contactDao = ContactDao.getInstance(this);
            ArrayList<ContactBean> list = new ArrayList<ContactBean>();
            ContactCache.getInstance(this);
            for (int i = 0; i < this.addresses.size(); i++)
            {
                String name = this.addresses.get(i).name;
                String number = this.addresses.get(i).number;
                int status = this.addresses.get(i).viewMode;
                // A member qualifies only when its number is digits-only and non-empty, viewMode
                // is 0, the number is not already a contact and it is not the host number.
                if (PhoneUtils.isDigits(number) && status == 0 && !number.equals("") && !contactDao.containsNumber(number) && !number.equals(this.host))
                {
                    ContactBean bean = this.addresses.get(i);
                    // Here only the local name falls back to the number; bean.name changes only
                    // when the name is over 20 characters, while the cache gets the local,
                    // untrimmed name.
                    if (name.equals(""))
                    {
                        name = number;
                    }
                    if (name.length() > 20)
                    {
                        bean.name = name.substring(0, 20);
                    }
                    list.add(bean);
                    ContactCache.loadPhoneInfo(false).put(number, new String[]{name, ""});
                }
            }
            // No request is sent when no member qualified.
            if (list.size() > 0)
            {
                ContactQueryRequest request = new ContactQueryRequest(list);
                PacketManager.getInstance().sendPacket(request.build());
            }
        }
    }
    
    /**
     * 将输入区域向右滑出
     */
    final void slideHeaderOut()
    {
        // Measuring with UNSPECIFIED specs gives the input area's natural width even before
        // layout. The animation moves it right by exactly that width over 900 ms, and fill-after
        // keeps it at the end position.
        AnimationSet as = new AnimationSet(true);
        int w = View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        this.layoutInput.measure(w, h);
        int width = this.layoutInput.getMeasuredWidth();
        TranslateAnimation rotate = new TranslateAnimation(0,
                width, 0, 0);; 
        rotate.setDuration(900);
        as.addAnimation(rotate);
        this.layoutInput.clearAnimation();
        this.layoutInput.startAnimation(as);
        as.setFillAfter(true);
    }
    
    final void saveAndFinish()
    {
        // Recent records are reloaded only when a send (newed) or another change was recorded; in
        // every case the activity then finishes.
        if (this.newed || this.changed)
        {
            RecordDao.getInstance(this);
            RecordDao.loadRecentRecords(true);
        }
        this.finish();
    }
    
    @Override
    protected final void onStatusChanged(int status)
    {
        
    }

    @Override
    public final void handle(StringByteParser parser)
    {
        // The base class handles the parser first; the receipt update is then posted rather than
        // run inline.
        super.handle(parser);
        if (handler != null)
        {
            ReceiptStatusRunnable runnable = new ReceiptStatusRunnable(this, parser);
            handler.post(runnable);
        }
    }
    
    @Override
    public final void handle(QuadStringParser parser)
    {
        // The current numbers are marked read before the base class handles the parser and before
        // the runnable is posted.
        RecordDao.getInstance(this);
        RecordDao.markNumberRead(this.numbers);
        super.handle(parser);
        if (handler != null)
        {
            AddOutgoingMessageRunnable runnable = new AddOutgoingMessageRunnable(this, parser);
            handler.post(runnable);
        }
    }
    
    @Override
    public final void handle(IntStringTask task)
    {
        super.handle(task);
        // Send failures are applied here only in single mode; group results arrive through
        // handleInfo.
        if(type == 1)
        {
            SendFailedStatusRunnable runnable = new SendFailedStatusRunnable(this, task);
            handler.post(runnable);
        }
    }

    @Override
    public final void setIndex(int time)
    {
        // Every index passed in posts a SendFailedRunnable, in both single and group mode.
        super.setIndex(time);
        SendFailedRunnable runnable = new SendFailedRunnable(this, time);
        handler.post(runnable);
    }

    @Override
    public final void handleInfo(IntStringTask task)
    {
        // Group and single send results both post a SendSuccessRunnable here after the base class
        // runs.
        super.handleInfo(task);
        SendSuccessRunnable runnable = new SendSuccessRunnable(this, task);
        handler.post(runnable);
    }
    
    /**
     * 是否允许加载数据，如果true，listview禁用，而且在开启加载动画
     */
    @Override
    public final boolean onValidate(boolean refresh)
    {
        if (refresh)
        {
            // The list stays disabled while older records load; the branches below that end the
            // refresh re-enable it.
            this.listView.setEnabled(false);
            if(this.records != null && this.records.size() > 0)
            {
                // The ctime of the first record is the cursor for loading older messages. Without
                // records, or without a ctime, the refresh ends and the refresh listener is
                // removed, so no further pulls are handled.
                String ctime = this.records.get(0).getAsString("ctime");
                if(ctime != null && ctime.length() > 0)
                {
                    this.loadRecords(ctime);
                }
                else
                {
                    listView.onRefreshComplete();
                    listView.setOnRefreshListener(null);
                    this.listView.setEnabled(true);
                }
            }
            else
            {
                if(listView != null)
                {
                    listView.onRefreshComplete();
                    listView.setOnRefreshListener(null);
                    this.listView.setEnabled(true);
                }
            }
        }
        else
        {
            // A load-more request only completes the load-more state; no records are fetched for
            // it.
            if(listView != null)
            {
                listView.onLoadMoreComplete();
            }
        }
        // Returns false in every branch.
        return false;
    }
    
    protected final void sendMessage(String content)
    {
        try
        {
            // Message id in the "a"+uuid form; it becomes both the packet's id and the id of the
            // stored and displayed row.
            String message = "a" + PhoneUtils.generateUuid();
            GroupCreateRequest packet;
            packet = new GroupCreateRequest(this.numbers, content, message);
            PacketManager manager = PacketManager.getInstance();
            // The same packet is built twice: canSend() is a pre-check, and sendPacket() does the
            // real send.
            boolean isPerpareSend = manager.canSend(packet.build());
            if (!isPerpareSend)
            {
                showConnectingToast();
            }
            else
            {
                this.showProgress("正在发送超号短信...");
                boolean isSendSuccess = manager.sendPacket(packet.build());
                // On a failed send the progress dialog closes, the connecting toast shows and no
                // record is stored.
                if (!isSendSuccess)
                {
                    this.dismissProgress();
                    showConnectingToast();
                }
                else
                {
                    RecordDao.getInstance(this);
                    // Single messages are stored with an empty recordId and status 2.
                    RecordDao.insertRecord(message, names, numbers, content, tab, "", 2);
                    this.dismissProgress();
                    // Builds a row with the same fields locally, so the new message shows without
                    // reloading from the store. The local row uses type 2 and status 1, and ctime
                    // is the current time.
                    ContentValues cv = new ContentValues();
                    cv.put("id", message);
                    cv.put("recordid", "");
                    cv.put("userid", PrefsUtil.getString2(SuperApplication.getInstance(), "superphone"));
                    cv.put("type", 2);
                    cv.put("status", 1);
                    cv.put("name", this.names);
                    cv.put("number", this.numbers);
                    cv.put("content", content);
                    cv.put("superno", PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone"));
                    cv.put("ctime", PhoneUtils.getCurrentTime());
                    cv.put("tab", tab);
                    records.add(cv);
                    if(this.adapter != null)
                    {
                        this.adapter.notifyDataSetChanged();
                    }
                    this.edtContent.setText("");
                    this.listView.setEnabled(true);
                    // Selecting index records.size() scrolls the list to its end.
                    this.listView.setSelection(this.records.size());
                    this.newed = true;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    @Override
    public final void onStateChanged(boolean isIdle)
    {
        // Records whether the list reports itself idle.
        this.autoslide = isIdle;
    }
    
    @Override
    public final void onAction()
    {
        // Slides the input area out and then resets the list's state.
        this.slideHeaderOut();
        this.listView.resetState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; the extras are read without checking data for null.
        if(resultCode == Activity.RESULT_OK)
        {
            // A result for this.requestCode switches the conversation to the returned name and
            // number, reloads its records and hides the suggestion list.
            if (this.requestCode == requestCode)
            {
                String name = data.getExtras().getString("name");
                String number = data.getExtras().getString("number");
                this.names = name;
                this.numbers = number;
                this.loadRecords("");
                this.edtAddress.setText(this.numbers);
                this.tvTitle.setText(name);
                this.listSuggest.setVisibility(View.GONE);
            }
            else if(requestCode == 10110)
            {
                // This result replaces only the name. The subtitle is hidden when the name equals
                // the number and shows the number otherwise.
                this.names = data.getExtras().getString("name");
                this.tvTitle.setText(this.names);
                if (names.equals(this.numbers))
                {
                    tvSubtitle.setVisibility(View.GONE);
                }
                else
                {
                    tvSubtitle.setVisibility(View.VISIBLE);
                    tvSubtitle.setText(this.numbers);
                }
            }
            else if(requestCode == 10111)
            {
                // This result replaces both name and number and updates the header with the same
                // subtitle rule, but does not reload records.
                this.names = data.getExtras().getString("name");
                this.numbers = data.getExtras().getString("number");
                this.tvTitle.setText(this.names);
                if (names.equals(this.numbers))
                {
                    tvSubtitle.setVisibility(View.GONE);
                }
                else
                {
                    tvSubtitle.setVisibility(View.VISIBLE);
                    tvSubtitle.setText(this.numbers);
                }
            }
        }
    }
    
    /**
     * Puts a group conversation's "name" and "number": the members' names and numbers joined with
     * ";", as onCreate reads them. Members without a number (a grid's "一键转群" cell) are left out.
     */
    static void putMembers(Bundle bundle, ArrayList members)
    {
        String names = "", numbers = "";
        for (Object o : members)
        {
            ContactBean member = (ContactBean) o;
            if (TextUtils.isEmpty(member.number)) continue;
            // Both joins test numbers, so names and numbers grow in step even when a name is
            // empty. Members (A,111), (X,""), (B,222) give "A;B" and "111;222".
            names = numbers.equals("") ? member.name : names + ";" + member.name;
            numbers = numbers.equals("") ? member.number : numbers + ";" + member.number;
        }
        bundle.putString("name", names);
        bundle.putString("number", numbers);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        // Host number used below to filter group members; it is compared with equals, so it must
        // be non-null.
        this.host = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
        this.vpnImg = PrefsUtil.getString2(this, "superphone_user_header_img");
        // "name" and "number" are read without checks, so the intent needs extras with both.
        this.names = this.getIntent().getExtras().getString("name");
        this.numbers = this.getIntent().getExtras().getString("number");
        // type and the "data" list are read only together; without "type" the mode stays 1 and
        // addresses stays the empty list.
        if(this.getIntent().getExtras().containsKey("type"))
        {
            this.type = this.getIntent().getExtras().getInt("type");
            this.addresses = this.getIntent().getParcelableArrayListExtra("data");
        }
        // Group mode needs the "data" list, which is iterated without a null check.
        if(this.type == 2)
        {
            // 过滤主号码
            ArrayList<ContactBean> lists = new ArrayList<ContactBean>();
            for (ContactBean s : this.addresses)
            {
                if (!TextUtils.isEmpty(s.number) && !this.host.equals(s.number))
                {
                    lists.add(s);
                }
            }   
            this.addresses.clear();
            this.addresses.addAll(lists);
            String newName = "";
            String newNumber = "";
            // The -1 limit keeps trailing empty names, so na lines up with nu. Names "Me;A;B" with
            // numbers "999;111;222" and host 999 become "A;B" and "111;222".
            String[] na = names.split(";", -1);
            String[] nu = numbers.split(";");
            for(int i=0; i<nu.length; i++)
            {
                if (!TextUtils.isEmpty(nu[i]) && !this.host.equals(nu[i]))
                {
                    if (newNumber.equals(""))
                    {
                        newName = na[i];
                    }
                    else
                    {
                        newName += ";" + na[i];
                    }
                    if (newNumber.equals(""))
                    {
                        newNumber = nu[i];
                    }
                    else
                    {
                        newNumber += ";" + nu[i];
                    }
                }
            }
            
            names = newName;
            numbers = newNumber;
            // When fewer than two numbers remain the conversation becomes single: "111" gives type
            // 1, and an empty list also splits to one element.
            if(this.numbers.split(";").length < 2)
            {
                this.type = 1;
            }
        }
        if(this.getIntent().getExtras().containsKey("tab"))
        {
            this.tab = this.getIntent().getExtras().getInt("tab");
        }
        if(this.getIntent().getExtras().containsKey("unread"))
        {
            this.unreadCount = this.getIntent().getExtras().getInt("unread");
        }
        if(this.getIntent().getExtras().containsKey("path"))
        {
            this.content = this.getIntent().getExtras().getString("path");
        }
        
        rootLayout = (LinearLayout)findViewById(R.id.record_detail_fg);
        this.username = PrefsUtil.getString2(this, "super_app_uer_name");
        
        
        headerBar = (LinearLayout)this.findViewById(R.id.record_detail_top);
        tvTitle = (TextView)headerBar.findViewById(R.id.top_title);
        tvSubtitle = (TextView)headerBar.findViewById(R.id.top_tel);
        btnBack = (ImageView)headerBar.findViewById(R.id.top_back);
        btnCall = (ImageButton)headerBar.findViewById(R.id.top_right_imgbtn);
        listSuggest = (ListView)this.findViewById(R.id.record_detail_choice_listview);
        
        layoutHeader = (RelativeLayout)this.findViewById(R.id.record_detail_callee);
        edtAddress = (EditText)this.findViewById(R.id.record_detail_number);
        btnAdd = (ImageButton)this.findViewById(R.id.record_detail_add);
        layoutInput = (LinearLayout)this.findViewById(R.id.record_detail_bottom);
        edtContent = (EditText)this.findViewById(R.id.record_detail_input);
        btnSend = (ImageButton)this.findViewById(R.id.record_detail_send);
        listView = (DynamicListView)this.findViewById(R.id.record_detail_listview);
        layoutExtra = (LinearLayout)this.findViewById(R.id.msg_tab);
        layoutEmotion = (LinearLayout)this.findViewById(R.id.tab_notify);
        btnVoice = (ImageButton)this.findViewById(R.id.animation_toleft);
        dateText = (TextView)this.findViewById(R.id.recrod_detail_tab_txt);
        layoutDate = (LinearLayout)this.findViewById(R.id.record_msg_tab);
        
        // Several views share one click listener; the content field gets its own touch listener.
        this.edtContent.setOnTouchListener(new RecordMsgDetailTouchListener(this));
        this.btnVoice.setOnClickListener(listener);
        this.layoutEmotion.setOnClickListener(listener);
        this.btnCall.setOnClickListener(listener);
        this.btnAdd.setOnClickListener(listener);
        this.btnSend.setOnClickListener(listener);
        this.btnBack.setOnClickListener(listener);
        this.layoutInput.setOnClickListener(listener);
        this.adapter = new MessageAdapter(this);
        this.listView.setAdapter(this.adapter);
        // The list starts disabled and in the refreshing state until loading ends; this activity
        // handles pull-to-refresh through onValidate, and load-more is turned off.
        this.listView.setEnabled(false);
        listView.setRefreshing();
        listView.setOnRefreshListener(this);
        listView.setOnStateListener(this);
        listView.setOnLoadMoreListener(null);

        // Tab 0 shows the call button. Type 1 falls through to the load at the end of onCreate,
        // while type 2 loads here and returns.
        if(this.tab == 0)
        {
            this.btnCall.setVisibility(View.VISIBLE);
            if(type == 1)
            {
                // Single mode titles the screen with the name, shows the number as subtitle only
                // when it differs from the name, and cancels this number's notification.
                this.tvTitle.setText(this.names);
                if(this.names.equals(this.numbers))
                {
                    this.tvSubtitle.setVisibility(View.GONE);
                }
                else
                {
                    this.tvSubtitle.setVisibility(View.VISIBLE);
                    this.tvSubtitle.setText(this.numbers);
                }
                this.cancelNotification(numbers);
            }
            else
            {
                if(type == 2)
                {
                    // With more than one address the title is the joined names plus the number
                    // count, e.g. "A;B(2人)". Otherwise it follows the single-mode title rule.
                    String[] n = this.numbers.split(";");
                    if (this.addresses != null && this.addresses.size() > 1)
                    {
                        tvTitle.setText(this.names + "(" + n.length + "人)");
                        tvSubtitle.setVisibility(View.GONE);
                    }
                    else
                    {
                        this.tvTitle.setText(this.names);
                        if(this.names.equals(this.numbers))
                        {
                            this.tvSubtitle.setVisibility(View.GONE);
                        }
                        else
                        {
                            this.tvSubtitle.setVisibility(View.VISIBLE);
                            this.tvSubtitle.setText(this.numbers);
                        }
                    }
                    this.loadRecords("");
                    // Group conversations remove the refresh listener right after loading, so
                    // pull-to-refresh does not fetch older records for them.
                    this.listView.setOnRefreshListener(null);
                }
                // Returning here skips the final load; in tab 0 any type other than 1 or 2 also
                // ends here without loading.
                return;
            }
        }
        else if(tab == 1)
        {
            // Tab 1 hides the call and voice buttons, shows the current date bar, and moves the
            // voice and send buttons 50 dp down, with a 20 dp left margin for voice.
            btnCall.setVisibility(View.GONE);
            this.btnVoice.setVisibility(View.GONE);
            dateText.setText(PhoneUtils.getCurrentDateTime());
            dateText.setVisibility(View.VISIBLE);
            layoutDate.setVisibility(View.VISIBLE);
            int top = dpToPx(50);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)btnVoice.getLayoutParams();
            params.topMargin = top;
            params.leftMargin = dpToPx(20);
            btnVoice.setLayoutParams(params);
            
            params = (RelativeLayout.LayoutParams)btnSend.getLayoutParams();
            params.topMargin = top;
            btnSend.setLayoutParams(params);
            
            String[] n = this.numbers.split(";");
            if (this.addresses != null && this.addresses.size() > 1)
            {
                tvTitle.setText(this.names + "(" + n.length + "人)");
                tvSubtitle.setVisibility(View.GONE);
            }
            else
            {
                this.tvTitle.setText(this.names);
                if(this.names.equals(this.numbers))
                {
                    this.tvSubtitle.setVisibility(View.GONE);
                }
                else
                {
                    this.tvSubtitle.setVisibility(View.VISIBLE);
                    this.tvSubtitle.setText(this.numbers);
                }
            }
        }
        else
        {
            // Any tab value other than 0 or 1 leaves the screen bound but loads no records.
            return;
        }
        this.loadRecords("");
    }

    @Override
    @SuppressLint("NewApi")
    protected void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back goes through saveAndFinish. The method returns false for every key, including back
        // after finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	saveAndFinish();
        }
        return false;
    }
}
