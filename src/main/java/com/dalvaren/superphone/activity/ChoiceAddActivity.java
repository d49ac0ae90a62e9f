/*
 * Lets the user type names and phone numbers into rows of edit fields and returns the complete
 * rows to the calling activity as a list of ContactBean items. onCreate reads the "type" and
 * "count" extras, wires the back and done buttons to one shared click listener and adds the first
 * row. addRow adds further rows up to the "count" limit, each with its own ChoiceAddTextWatcher.
 * submitContacts walks the rows in container order, keeps the complete ones under fresh ids and
 * finishes with RESULT_OK.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

public class ChoiceAddActivity extends BaseActivity {
    private View.OnClickListener clickListener = new ChoiceAddClickListener(this);
    private LinearLayout titleBar;
    int rowLimit = 0;
    private ArrayList contacts = new ArrayList();
    /**
     * Upper bound on the number of rows, taken from the "count" extra; Bundle.getInt gives 0 for a
     * missing key, and then addRow adds no row at all.
     */
    private int maxCount = 0;
    private int type = 0;
    LinearLayout rowContainer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_add);
        this.type = getIntent().getExtras().getInt("type");
        this.maxCount = getIntent().getExtras().getInt("count");
        this.titleBar = (LinearLayout) findViewById(R.id.choice_add_top);
        ImageView backButton = (ImageView) this.titleBar.findViewById(R.id.top_back);
        TextView titleView = (TextView) this.titleBar.findViewById(R.id.top_title);
        TextView okButton = (TextView) this.titleBar.findViewById(R.id.top_right_txt);
        this.rowContainer = (LinearLayout) findViewById(R.id.choice_add_item_layout);
        okButton.setText("完成");
        titleView.setText("添加联系人");
        okButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this.clickListener);
        okButton.setOnClickListener(this.clickListener);
        addRow();
    }

    @Override
    protected final void onStatusChanged(int connect_status) {
    }

    // Collects the filled-in rows as new contacts and returns them to the caller.
    static void submitContacts(ChoiceAddActivity activity) {
        // With no rows there is nothing to read, so only a toast is shown and no result is set.
        if (activity.rowContainer.getChildCount() <= 0) {
            activity.showToast("联系人为空");
        } else {
            // Rows whose number equals this stored number are never returned, even when their name
            // is filled in.
            String superPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
            ArrayList list = new ArrayList();
            // Set when any row holds the user's own number; it suppresses the "fill in name and
            // number" toast below and lets the activity finish even with an empty list.
            boolean ownNumberEntered = false;
            for (int i = 0; i < activity.rowContainer.getChildCount(); i++) {
                LinearLayout rowLayout = (LinearLayout) activity.rowContainer.getChildAt(i);
                EditText nameEt = (EditText) rowLayout.findViewById(R.id.choice_add_item_name);
                EditText phoneEt = (EditText) rowLayout.findViewById(R.id.choice_add_item_tel);
                String contactName = nameEt.getText().toString().trim();
                String phoneNumber = phoneEt.getText().toString().trim();
                // Example: rows ("A","123"), ("","456") and ("B", own number) give a one-item
                // list: the second row is dropped for its empty name, and the third shows this
                // toast and is dropped.
                if (phoneNumber.equals(superPhone)) {
                    ownNumberEntered = true;
                    activity.showToast("无需添加您的超号");
                }
                if (!contactName.equals("") && !phoneNumber.equals("") && !phoneNumber.equals(superPhone)) {
                    ContactBean bean = new ContactBean();
                    bean.name = contactName;
                    bean.number = phoneNumber;
                    bean.id = PhoneUtils.generateUuid();
                    list.add(bean);
                }
            }
            // An empty list is returned only when the own number was entered; otherwise an empty
            // list keeps the activity open with a hint.
            if (list.size() <= 0 && !ownNumberEntered) {
                activity.showToast("请填写联系人姓名和号码");
            } else {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("data", list);
                // -1 is Activity.RESULT_OK, which callers check before reading "data".
                activity.setResult(-1, intent);
                activity.finish();
            }
        }
    }

    final void addRow() {
        // Extra calls are ignored once the limit is reached; with count 3, a fourth call adds
        // nothing and shows no message.
        if (this.rowContainer.getChildCount() < this.maxCount) {
            // Inflated without a parent, so the row gets its layout params only when addView
            // attaches it.
            LinearLayout rowLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.choice_add_item_layout, null);
            EditText nameEt = (EditText) rowLayout.findViewById(R.id.choice_add_item_name);
            EditText phoneEt = (EditText) rowLayout.findViewById(R.id.choice_add_item_tel);
            // The row's single watcher, shared by both fields, gets both fields of its row and the
            // rowLimit value as it stands when the row is created.
            ChoiceAddTextWatcher watcher = new ChoiceAddTextWatcher(this, nameEt, phoneEt, this.rowLimit);
            nameEt.addTextChangedListener(watcher);
            phoneEt.addTextChangedListener(watcher);
            this.rowContainer.addView(rowLayout);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.rowContainer != null) {
            // Drops the rows together with the watchers attached to their fields.
            this.rowContainer.removeAllViews();
        }
    }
}
