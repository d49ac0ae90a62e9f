/*
 * Handles the three clicks of the add-contact screen. The photo button opens PhotoActivity, the
 * back button finishes with a result, and the save button checks the typed name and number, then
 * either updates the contact being edited or adds a new one. A non-empty contactId on the activity
 * marks edit mode and decides both the photo request type and the save path. A new number is first
 * compared against the stored contacts, and a duplicate is refused with a toast.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

final class AddContactClickListener implements View.OnClickListener {
    final AddContactActivity activity;

    AddContactClickListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_contact_img: {
                Bundle b = new Bundle();
                // Edit mode (contactId non-null and non-empty) sends type 5 and a new contact
                // sends type 4. The result comes back under request code 10001.
                if ((((activity.contactId != null)) && (activity.contactId.length() > 0))) {
                    b.putInt("type", 5);
                } else {
                    b.putInt("type", 4);
                }
                activity.startActivityNamedForResult("PhotoActivity", 10001, b);
                break;
            }
            case R.id.add_contact_back: {
                activity.finishWithResult();
                break;
            }
            case R.id.add_contact: {
                String name = activity.nameEdit.getText().toString().trim();
                String phone = activity.phoneEdit.getText().toString().trim();

                // The checks run in order and stop at the first failure: empty name, name longer
                // than 20 characters, empty number, then a number that PhoneUtils.isDigits
                // rejects. Each failure shows its own toast and saves nothing.
                if ((name.length() <= 0)) {
                    activity.showToast("请输入超号联系人姓名！");
                } else if (name.length() > 20) {
                    activity.showToast("您输入的姓名过长！");
                } else if ((phone.length() <= 0)) {
                    activity.showToast("请输入超号号码！");
                } else if (!PhoneUtils.isDigits(phone)) {
                    activity.showToast("号码格式不正确！");
                } else {
                    // When editing, the update goes straight through without the duplicate scan
                    // below.
                    if ((((activity.contactId != null)) && (activity.contactId.length() > 0))) {
                        AddContactActivity.updateSuperContact(activity, activity.contactId, name, phone);
                        break;
                    }
                    ContactDao cd = ContactDao.getInstance(activity);
                    ArrayList<ContactBean> contacts = cd.loadContacts(false);
                    // If the first load returns null or an empty list, loadContacts(true) is
                    // called before the scan and its result is used as is.
                    if (contacts == null || contacts.size() <= 0) {
                        contacts = cd.loadContacts(true);
                    }
                    boolean bNumberExists = false;
                    // Numbers must match as whole trimmed strings: a typed "12345" matches a
                    // stored "12345" but not "+12345".
                    for (int i = 0; i < contacts.size(); i++) {
                        ContactBean bean = contacts.get(i);
                        String number = bean.number;
                        if (phone.equals(number)) {
                            bNumberExists = true;
                            break;
                        }
                    }
                    if (bNumberExists) {
                        activity.showToast("该号码已在超号通讯录中!");
                    } else {
                        AddContactActivity.addSuperContact(activity, name, phone);
                    }
                }
            }
            default: {
            }

        }
    }
}
