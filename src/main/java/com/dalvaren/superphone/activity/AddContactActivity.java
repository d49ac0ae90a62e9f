/*
 * Creates or edits a contact whose fields are filled from Intent extras; a non-empty "contactid"
 * extra switches the screen from create to modify mode. Back, submit and avatar clicks go to
 * AddContactClickListener. The static helpers build the contact row from the edit fields and send
 * add or update requests through PacketManager while a progress dialog shows. Replies arriving
 * through handle and setIndex are posted to handler2 as AddContactUpdateRunnable, AddContactTask
 * or AddContactResultRunnable. An avatar picked under request code 10001 is written to ContactDao
 * and ContactCache at once for an existing contact.
 */
package com.dalvaren.superphone.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.ext.CircleImageView;
import com.dalvaren.superphone.image.ImageLoader;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.IntStringParser;
import com.dalvaren.superphone.protocol.parse.TypedStringParser;
import com.dalvaren.superphone.protocol.request.AccountRequest;
import com.dalvaren.superphone.protocol.request.ContactJsonRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

public class AddContactActivity extends BaseActivity
{
  private ImageView backButton;
  private TextView titleText;
  private TextView submitButton;
  private LinearLayout nameRow;
  private LinearLayout companyRow;
  private LinearLayout positionRow;
  private LinearLayout phoneRow;
  private LinearLayout emailRow;
  private final int pickImageRequestCode = 10001;
  private LinearLayout noteRow;
  /**
   * Null or empty means a new contact; a non-empty id enables modify mode and immediate saving of
   * a picked avatar.
   */
  String contactId = "";
  private String name = "";
  private String number = "";
  private String company = "";
  private String position = "";
  private String email = "";
  private String note;
  /**
   * Created while the activity is constructed, so posted runnables run on the main thread.
   */
  private Handler handler2 = new Handler();
  /**
   * Comes from the "isedit" extra; false locks only the phone field.
   */
  private boolean editable = true;
  View.OnClickListener clickListener = new AddContactClickListener(this);
  EditText nameEdit;
  EditText companyEdit;
  EditText positionEdit;
  EditText phoneEdit;
  EditText emailEdit;
  EditText noteEdit;
  private CircleImageView avatar;
  String imagePath = "";
  /**
   * Set when a new avatar was stored for an existing contact; finishWithResult then hands back the
   * image path.
   */
  private boolean saved = false;

  /**
   * Reads the current text of every edit field, not the values passed in by the Intent. The sort
   * key is the name in upper-case pinyin, and "letter" is derived from that key. Type is fixed at
   * 1, ctime is taken when the values are built, and userid comes from the "superphone"
   * preference.
   */
  static ContentValues buildContactValues(AddContactActivity activity, String id) {
    ContentValues values = new ContentValues();
    values.put("userid", PrefsUtil.getString2(SuperApplication.getInstance(), "superphone"));
    values.put("id", id);
    String contactName = activity.nameEdit.getText().toString();
    values.put("name", contactName);
    values.put("number", activity.phoneEdit.getText().toString());
    values.put("type", Integer.valueOf(1));
    String sortKey = PhoneUtils.toPinyinUpper(contactName);
    values.put("sortkey", sortKey);
    values.put("letter", PhoneUtils.getFirstLetter(sortKey));
    values.put("ctime", PhoneUtils.getCurrentTime());
    values.put("com", activity.companyEdit.getText().toString());
    values.put("position", activity.positionEdit.getText().toString());
    values.put("email", activity.emailEdit.getText().toString());
    values.put("note", activity.noteEdit.getText().toString());
    values.put("img", activity.imagePath);
    return values;
  }

  static void addSuperContact(AddContactActivity activity, String first, String second) {
    // Progress is shown before sending. If sendPacket reports failure, it is dismissed at once and
    // a connecting toast appears; otherwise this method leaves it showing.
    activity.showProgress("正在添加超号联系人...");
    AccountRequest request = new AccountRequest(first, second);
    if (!PacketManager.getInstance().sendPacket(request.build())) {
      activity.dismissProgress();
      activity.showConnectingToast();
    }
  }

  static void updateSuperContact(AddContactActivity activity, String first, String second, String third) {
    // Same send pattern as addSuperContact, but with a ContactJsonRequest carrying three values.
    activity.showProgress("正在更新超号联系人...");
    ContactJsonRequest request = new ContactJsonRequest(first, second, third);
    if (!PacketManager.getInstance().sendPacket(request.build())) {
      activity.dismissProgress();
      activity.showConnectingToast();
    }
  }

  final void finishWithResult() {
    if (this.saved) {
      Intent data = new Intent();
      data.putExtra("path", this.imagePath);
      // Result code 1 is neither RESULT_OK (-1) nor RESULT_CANCELED (0); callers must check for 1.
      // When no avatar was saved, no result is set.
      setResult(1, data);
    }
    finish();
  }

  @Override
  protected final void onStatusChanged(int newState) {
  }

  @Override
  public final void handle(IntStringParser p) {
    // The superclass handles the reply first; the UI work is posted to handler2 rather than done
    // here, so it runs on the main thread whatever thread calls this.
    super.handle(p);
    if (this.handler2 != null)
      this.handler2.post(new AddContactUpdateRunnable(this, p));
  }

  @Override
  public final void handle(TypedStringParser p)
  {
    super.handle(p);
    if (this.handler2 != null)
      this.handler2.post(new AddContactTask(this, p));
  }

  @Override
  public final void setIndex(int requestId)
  {
    super.setIndex(requestId);
    if (this.handler2 != null)
      this.handler2.post(new AddContactResultRunnable(this, requestId));
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is RESULT_OK and 10001 matches pickImageRequestCode.
    if ((resultCode == -1) && (requestCode == 10001)) {
      // The picker returns the chosen image path under the "name" extra.
      this.imagePath = data.getExtras().getString("name");
      if ((this.imagePath != null) && (!this.imagePath.equals(""))) {
        new ImageLoader(this, this.avatar, this.imagePath);
        // For a new contact the path is only kept in imagePath and stored later through
        // buildContactValues; an existing contact's image is updated in the database now.
        if ((this.contactId != null) && (this.contactId.length() > 0)) {
          this.saved = true;

          ContactDao contactDao = ContactDao.getInstance(this);
          // The cache entry and the reloaded contact list are refreshed only when
          // updateContactImage returns true.
          if (ContactDao.updateContactImage(this.contactId, this.imagePath)) {
            ContactCache.getInstance(this);
            // The cache is keyed with the number and name from the Intent, not with the edited
            // fields.
            ContactCache.setEntry(this.number, this.name, this.imagePath);
            contactDao.loadContacts(true);
          }
        }
      }
    }
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_add_contact);
    // Bundle.getString yields null for absent keys, so any of these fields, note included, may be
    // null here.
    if (getIntent().getExtras() != null) {
      this.contactId = getIntent().getExtras().getString("contactid");
      this.name = getIntent().getExtras().getString("name");
      this.number = getIntent().getExtras().getString("number");
      this.company = getIntent().getExtras().getString("com");
      this.position = getIntent().getExtras().getString("position");
      this.email = getIntent().getExtras().getString("email");
      this.note = getIntent().getExtras().getString("note");
      if (getIntent().getExtras().containsKey("path"))
        this.imagePath = getIntent().getExtras().getString("path");
      if (getIntent().getExtras().containsKey("isedit")) {
        this.editable = getIntent().getExtras().getBoolean("isedit");
      }
    }
    this.avatar = ((CircleImageView)findViewById(R.id.add_contact_img));
    this.backButton = ((ImageView)findViewById(R.id.add_contact_back));
    this.titleText = ((TextView)findViewById(R.id.add_contact_title));
    this.submitButton = ((TextView)findViewById(R.id.add_contact));
    this.nameRow = ((LinearLayout)findViewById(R.id.name_layout));
    this.companyRow = ((LinearLayout)findViewById(R.id.company_layout));
    this.positionRow = ((LinearLayout)findViewById(R.id.position_layout));
    this.phoneRow = ((LinearLayout)findViewById(R.id.tel_layout));
    this.emailRow = ((LinearLayout)findViewById(R.id.email_layout));
    this.noteRow = ((LinearLayout)findViewById(R.id.note_layout));

    this.nameRow.findViewById(R.id.add_contact_item_name);
    TextView textView2 = (TextView)this.companyRow.findViewById(R.id.add_contact_item_name);
    TextView textView3 = (TextView)this.positionRow.findViewById(R.id.add_contact_item_name);
    TextView textView4 = (TextView)this.phoneRow.findViewById(R.id.add_contact_item_name);
    TextView textView5 = (TextView)this.emailRow.findViewById(R.id.add_contact_item_name);
    TextView textView6 = (TextView)this.noteRow.findViewById(R.id.add_contact_item_name);

    this.nameEdit = ((EditText)this.nameRow.findViewById(R.id.add_contact_item_edit));
    this.companyEdit = ((EditText)this.companyRow.findViewById(R.id.add_contact_item_edit));
    this.positionEdit = ((EditText)this.positionRow.findViewById(R.id.add_contact_item_edit));
    this.phoneEdit = ((EditText)this.phoneRow.findViewById(R.id.add_contact_item_edit));
    this.emailEdit = ((EditText)this.emailRow.findViewById(R.id.add_contact_item_edit));
    this.noteEdit = ((EditText)this.noteRow.findViewById(R.id.add_contact_item_edit));

    textView2.setText("公司");
    textView3.setText("职位");
    textView4.setText("电话");
    textView5.setText("邮箱");
    textView6.setText("备注");
    this.companyEdit.setHint("请输入公司名称");
    this.positionEdit.setHint("请输入职位");
    this.phoneEdit.setHint("请输入电话");
    this.emailEdit.setHint("请输入邮箱");
    this.noteEdit.setHint("请输入备注");

    // The phone field accepts digits only.
    this.phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    this.nameEdit.setText(this.name);
    this.phoneEdit.setText(this.number);
    if (this.editable)
      this.phoneEdit.setEnabled(true);
    else {
      this.phoneEdit.setEnabled(false);
    }
    this.companyEdit.setText(this.company);
    this.positionEdit.setText(this.position);
    this.emailEdit.setText(this.email);
    this.noteEdit.setText(this.note);

    this.backButton.setOnClickListener(this.clickListener);
    this.submitButton.setOnClickListener(this.clickListener);
    this.avatar.setOnClickListener(this.clickListener);

    // TextUtils.isEmpty treats both null and "" as a new contact.
    if (TextUtils.isEmpty(this.contactId)) {
      this.titleText.setText("新建超号联系人");
      this.submitButton.setText("创建");
    } else {
      this.titleText.setText("修改超号联系人");
      this.submitButton.setText("修改");
    }

    // The stored avatar is loaded only in modify mode; a path passed in for a new contact is kept
    // but not shown here.
    if ((this.contactId != null) && (!this.contactId.equals("")) && (this.imagePath != null) && (!this.imagePath.equals("")))
      new ImageLoader(this, this.avatar, this.imagePath);
  }

  /**
   * Returns false for every key without calling the superclass; the back key finishes through
   * finishWithResult on its first event only.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if ((keyCode == 4) && (event.getRepeatCount() == 0)) {
      finishWithResult();
    }
    return false;
  }
}
