/*
 * Shows one contact's details taken from intent extras and, for a number found in the local
 * contact list, fills in company, position, email, note, location and id from that entry. onCreate
 * reads the extras, binds the views, chooses the edit and delete controls from isSuperNo, and then
 * either starts ContactDetailLoadThread or asks ContactDao for the location. Edits arrive through
 * onPositionChanged: index 0 opens AddContactActivity and index 1 asks to confirm a delete.
 * onActivityResult writes the edited values back and sets contactChanged. exitWithResult reads
 * that flag when the user leaves, and delete replies from handle are posted to the main handler as
 * a ContactDeleteTask.
 */
package com.dalvaren.superphone.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.ext.CircleImageView;
import com.dalvaren.superphone.ext.OnPositionChangeListener;
import com.dalvaren.superphone.image.ImageLoader;
import com.dalvaren.superphone.protocol.parse.IntStringIntParser;

import java.util.ArrayList;

/**
 * Implements OnPositionChangeListener so that a picked menu position (0 edit, 1 delete) comes back
 * to onPositionChanged.
 */
public class ContactDetailActivity extends BaseActivity implements OnPositionChangeListener {
   
   private RelativeLayout avatarContainer;
   private ImageView deleteIcon = null;
   private CircleImageView avatarView;
   private TextView nameView, numberView, emailView, noteView, noteLabel, positionView, companyView;
   TextView locationView;
   private ImageButton callButton, messageButton;
   private LinearLayout emailRow, contactIdRow, noteRow, noteContainer, headerRow;
   /**
    * These fields are package-private, so other classes in this package can read and set them;
    * onCreate and onActivityResult reassign them.
    */
   String name, number, contactId, position, company, note, email, path;
   private String location;
   /**
    * Holds a reference only while the location loader has been started; onDestroy interrupts it
    * and clears it.
    */
   private Thread syncThread;
   /**
    * Request code that onActivityResult matches to recognise a return from AddContactActivity.
    */
   private final int REQUEST_EDIT = 10100;
   /**
    * Set by refreshContactInfo and by onActivityResult; exitWithResult reads it to choose the
    * result code.
    */
   boolean contactChanged = false;
   /**
    * Comes from the "issuperno" extra and is also forced true when the number matches a local
    * contact; true shows the confirm button and delete icon and makes the avatar area clickable.
    */
   private boolean isSuperNo = false;
   /**
    * Stays false unless the "noEdit" extra is present; true skips the local contact lookup.
    */
   private boolean noEdit = false;
   
   @Override
   protected final void onStatusChanged(int status) {
      
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_contact_detail);
      
      // The intent must carry an extras Bundle, because every read below calls getExtras() without
      // a null check. A missing key yields null for strings and false for booleans.
      this.isSuperNo = this.getIntent().getExtras().getBoolean("issuperno");
      this.contactId = this.getIntent().getExtras().getString("contactid");
      this.name = this.getIntent().getExtras().getString("name");
      this.number = this.getIntent().getExtras().getString("number");
      this.company = this.getIntent().getExtras().getString("com");
      this.position = this.getIntent().getExtras().getString("position");
      this.email = this.getIntent().getExtras().getString("email");
      this.note = this.getIntent().getExtras().getString("note");
      this.location = this.getIntent().getExtras().getString("loc");
      
      // containsKey guards leave path null and noEdit false when the caller omits them.
      if(this.getIntent().getExtras().containsKey("path"))
         this.path = this.getIntent().getExtras().getString("path");
      
      if(this.getIntent().getExtras().containsKey("noEdit"))
         this.noEdit = this.getIntent().getExtras().getBoolean("noEdit");
      
      this.deleteIcon = (ImageView)this.findViewById(R.id.contact_detail_flag);
      this.avatarContainer = (RelativeLayout)this.findViewById(R.id.contact_detail_top);   
      this.avatarView = (CircleImageView)this.findViewById(R.id.contact_detail_img);                   //联系人头像      
      this.headerRow = (LinearLayout)this.findViewById(R.id.record_call_top);
      
      ImageView backButton = (ImageView)this.headerRow.findViewById(R.id.top_back);
      TextView titleView = (TextView)this.headerRow.findViewById(R.id.top_title);
      ImageButton confirmButton = (ImageButton)this.headerRow.findViewById(R.id.top_right_imgbtn);
      this.numberView = (TextView)this.findViewById(R.id.contact_detail_number);
      this.nameView = (TextView)this.findViewById(R.id.contact_detail_name);
      this.locationView = (TextView)this.findViewById(R.id.contact_detail_area);
      RelativeLayout buttonPanel = (RelativeLayout)this.findViewById(R.id.record_call_detail_bottom);
      this.callButton = (ImageButton)buttonPanel.findViewById(R.id.record_call_detail_call);
      this.messageButton = (ImageButton)buttonPanel.findViewById(R.id.record_call_detail_msg);
      emailRow = (LinearLayout)this.findViewById(R.id.contact_detail_email);
      contactIdRow = (LinearLayout)this.findViewById(R.id.contact_detail_record);
      noteRow = (LinearLayout)this.findViewById(R.id.contact_detail_note);
      noteContainer = (LinearLayout)noteRow.findViewById(R.id.me_item_layout_line);
      
      TextView emailLabel = (TextView)emailRow.findViewById(R.id.me_item_layout_content);             //邮箱标题
      TextView callLabel = (TextView)contactIdRow.findViewById(R.id.me_item_layout_content);          //通话记录标题
      this.noteLabel = (TextView)noteRow.findViewById(R.id.me_item_layout_content);                      //备注信息标题
      this.companyView = (TextView)this.findViewById(R.id.contact_detail_com);
      this.positionView = (TextView)this.findViewById(R.id.contact_detail_postion);
      this.emailView = (TextView)emailRow.findViewById(R.id.me_item_account);                    //邮箱值    
      this.noteView = (TextView)noteRow.findViewById(R.id.me_item_account);
      
      ImageView emailArrow = (ImageView)emailRow.findViewById(R.id.me_item_layout_right);          //邮箱记录箭头
      ImageView noteArrow = (ImageView)noteRow.findViewById(R.id.me_item_layout_right);        //备注信息箭头
      // INVISIBLE rather than GONE keeps the arrow's space, so the value text stays in the same
      // place in both rows.
      emailArrow.setVisibility(View.INVISIBLE);
      noteArrow.setVisibility(View.INVISIBLE);
      
      //在本地联系人中查找该号码，找到则补全联系人信息
      if(!this.isSuperNo && !this.noEdit && !TextUtils.isEmpty(this.number)) {
         ContactDao dao = ContactDao.getInstance(this);
         // loadContacts(false) is tried first. loadContacts(true) is used only when that
         // returns null or an empty list.
         ArrayList alContactListInfo = dao.loadContacts(false);
         if(alContactListInfo == null || alContactListInfo.size() <= 0) 
            alContactListInfo = dao.loadContacts(true);
         // Linear scan with an exact string match on the number, stopping at the first hit; "138
         // 0000" and "1380000" do not match.
         for(int i=0; i<alContactListInfo.size(); i++) {
            if(((ContactBean)alContactListInfo.get(i)).number.equals(this.number)) {
               // name is not taken from the bean, so the name passed in the extras stays on
               // screen.
               this.contactId = ((ContactBean)alContactListInfo.get(i)).id;
               this.company = ((ContactBean)alContactListInfo.get(i)).company;
               this.position = ((ContactBean)alContactListInfo.get(i)).position;
               this.email = ((ContactBean)alContactListInfo.get(i)).email;
               this.note = ((ContactBean)alContactListInfo.get(i)).note;
               this.location = ((ContactBean)alContactListInfo.get(i)).location;
               
               // A local match is treated like a flagged contact, so it gets the edit and delete
               // controls below.
               this.isSuperNo = true;
               break;
            }
         }
      }
      if(this.isSuperNo) {
         confirmButton.setVisibility(View.VISIBLE); 
         this.deleteIcon.setVisibility(View.VISIBLE);   
         this.avatarContainer.setOnClickListener(this.clickListener);
      } else {
         // Clears any compound drawables on the name, which removes the icon beside it for
         // contacts that cannot be edited.
         this.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
         this.deleteIcon.setVisibility(View.GONE);
      }
      this.nameView.setText(this.name);
      this.numberView.setText(this.number);
      // A null or empty email or note shows placeholder text instead of a blank value.
      this.emailView.setText(TextUtils.isEmpty(email)?"无":email);
      this.noteView.setText(TextUtils.isEmpty(note)?"无":note);
      // Company and position are hidden when null or empty; onActivityResult can make them visible
      // again.
      if(company != null && company.length() > 0)
         companyView.setText(company);
      else
         companyView.setVisibility(View.GONE);
      if(position != null && position.length() > 0)
         positionView.setText(position);
      else
         positionView.setVisibility(View.GONE);
      // First pass at the location; the branch after the click wiring replaces this in every case.
      if(TextUtils.isEmpty(location)) {
         this.locationView.setVisibility(View.GONE);
      } else {
         this.locationView.setText(location);
         this.locationView.setVisibility(View.VISIBLE);
      }
      
      titleView.setText("联系人详情");
      emailLabel.setText("邮箱");
      callLabel.setText("通话记录");
      noteLabel.setText("我的备注");
      
      // The note row's inner container is hidden, while the value text views stay visible.
      noteContainer.setVisibility(View.GONE);
      emailView.setVisibility(View.VISIBLE);
      noteView.setVisibility(View.VISIBLE);
      // The email and note views both align right with a 20dp margin, each with its own copy of
      // the params, since a RelativeLayout keeps a child's measured bounds in them.
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)emailView.getLayoutParams();
      params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
      params.rightMargin = dpToPx(20);
      emailView.setLayoutParams(params);
      noteView.setLayoutParams(new RelativeLayout.LayoutParams(params));
      
      // The call-record row is clickable, and it is hidden at the end of onCreate when there is no
      // contact id.
      contactIdRow.setOnClickListener(clickListener);
      
      backButton.setOnClickListener(this.clickListener);
      confirmButton.setOnClickListener(this.clickListener);
      this.callButton.setOnClickListener(this.clickListener);
      this.messageButton.setOnClickListener(this.clickListener);
      confirmButton.setOnClickListener(this.clickListener);
      
      // The loader thread runs only for a local contact that has a number but no location.
      // Otherwise ContactDao.getLocationByNumber decides the location view, overriding the one set
      // above and hiding it when the lookup returns empty.
      if(TextUtils.isEmpty(location) && !number.equals("") && this.isSuperNo) {
         syncThread = new ContactDetailLoadThread(this);
         syncThread.start();
      } else {
         ContactDao dao = ContactDao.getInstance(this);
         String strLocation = dao.getLocationByNumber(number);
         if(TextUtils.isEmpty(strLocation)) {
            this.locationView.setVisibility(View.GONE);
         } else {
            this.locationView.setText(strLocation);
            this.locationView.setVisibility(View.VISIBLE);
         }
      }
      
      // The avatar loads only for a non-empty path; otherwise the layout's default image stays.
      if(path != null && !path.equals("")) {
         ImageLoader imageLoader = new ImageLoader(this, avatarView, path);
      }
      // Runs after the local lookup, so a contact that gained an id from a match keeps the row.
      if(contactId == null || contactId.length() <= 0) {
         this.contactIdRow.setVisibility(View.GONE);
      }
   }
   
   @Override
   protected void onDestroy() {
      super.onDestroy();
      // interrupt only sets the thread's interrupt flag; whether the loader stops depends on
      // ContactDetailLoadThread.
      if(syncThread != null) {
         syncThread.interrupt();
         syncThread = null;
      }
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Only the first key-down of a back press, with repeat count 0, leads to exitWithResult;
      // held-key repeats are ignored.
      if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
         this.exitWithResult();
      return false;
   }
   
   /**
    * Marks the contact as changed, so leaving the screen hands RESULT_OK to the list.
    */
   static void refreshContactInfo(ContactDetailActivity activity) {
      activity.contactChanged = true;
   }

   /**
    * Without a change, finish runs without setResult, so the caller receives the default
    * RESULT_CANCELED. With a change, it receives RESULT_OK and an empty Intent.
    */
   final void exitWithResult() {
      if(this.contactChanged) {
         Intent param = new Intent();
         this.setResult(RESULT_OK, param);
      }
      this.finish();
   }
   
   /**
    * One listener instance is shared by all clickable views here. It is built while the activity
    * is being constructed, so it exists before onCreate assigns it.
    */
   private View.OnClickListener clickListener = new ContactDetailClickListener(this);

   @Override
   public final void onPositionChanged(int arg0, int arg1) {
      // arg0 chooses the action and arg1 is not read; values other than 0 and 1 do nothing.
      if(arg0 == 0) {
         Bundle b = new Bundle();
         // Uses the same keys onCreate reads, so the edit screen gets the current values; location
         // and the issuperno flag are not passed on.
         b.putString("contactid", this.contactId);
         b.putString("name", this.name);
         b.putString("number", this.number);
         b.putString("com", this.company);
         b.putString("position", this.position);
         b.putString("email", this.email);
         b.putString("note", this.note);
         b.putString("path", this.path);
         startActivityNamedForResult("AddContactActivity", REQUEST_EDIT, b);
      } else if(arg0 == 1) {
         AlertDialog.Builder b = new AlertDialog.Builder(this);
         b.setTitle("提示：");
         b.setMessage("确定删除" + this.name + "?");
         // ContactDeleteConfirmListener handles the confirm button and DialogDismissListener the
         // cancel button, each given this activity.
         b.setPositiveButton("确定", new ContactDeleteConfirmListener(this));
         b.setNegativeButton("取消", new DialogDismissListener(this));
         AlertDialog d = b.create();
         d.show();
      }
   }

   @Override
   public final void handle(IntStringIntParser parser) {
      // The base handling runs first. The follow-up ContactDeleteTask is then posted to the
      // handler, so it runs on the thread whose Looper that Handler was built on.
      super.handle(parser);
      if(this.handler != null) {
         this.handler.post(new ContactDeleteTask(this, parser));
      }
   }
   
   /**
    * Created without arguments during construction, so it is bound to the Looper of the thread
    * that constructs the activity.
    */
   Handler handler = new Handler();

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // There are two paths: RESULT_OK with REQUEST_EDIT refreshes every field, while result code
      // 1 with any request code updates only the avatar path.
      if(resultCode == RESULT_OK) {
         if(requestCode == REQUEST_EDIT) {
            this.name = data.getExtras().getString("name");
            this.number = data.getExtras().getString("number");
            this.company = data.getExtras().getString("com");
            this.position = data.getExtras().getString("position");
            this.email = data.getExtras().getString("email");
            this.note = data.getExtras().getString("note");
            this.path = data.getExtras().getString("path");
            
            this.nameView.setText(this.name);
            this.numberView.setText(this.number);
            // Here email and note are set as returned, so an empty value shows as empty text
            // rather than the placeholder used in onCreate.
            this.emailView.setText(this.email);
            this.noteView.setText(this.note);
            if(company != null && company.length() > 0) {
               companyView.setText(company);
               companyView.setVisibility(View.VISIBLE);
            } else
               companyView.setVisibility(View.GONE);
            if(position != null && position.length() > 0) {
               positionView.setText(position);
               positionView.setVisibility(View.VISIBLE);
            } else
               positionView.setVisibility(View.GONE);
            if(path != null && !path.equals("")) {
               ImageLoader imageLoader = new ImageLoader(this, avatarView, path);
            }
            // Ensures leaving the screen reports RESULT_OK, the same as refreshContactInfo does.
            this.contactChanged = true;
         }
      } else if(resultCode == 1) {
         // This path reads only "path"; the other shown fields and views are left as they were.
         this.path = data.getExtras().getString("path");
         if(path != null && !path.equals("")) {
            ImageLoader imageLoader = new ImageLoader(this, avatarView, path);
         }
         this.contactChanged = true;
      }
   }
   
}
