/*
 * Handles the reply to a contact update. If the activity is still alive, it hides the progress
 * indicator and writes the form's values to the contact store under the id taken from the parsed
 * reply. On success it also reloads contacts, updates the contact cache entry and updates the
 * group member record. Whether the update succeeds or fails, it returns the edited fields to the
 * caller and finishes the activity.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;

import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.GroupMemberDao;
import com.dalvaren.superphone.protocol.parse.IntStringParser;

final class AddContactUpdateRunnable implements Runnable {
    final AddContactActivity activity;
    final IntStringParser contact;

    AddContactUpdateRunnable(AddContactActivity activityInstance, IntStringParser result) {
        activity = activityInstance;
        contact = result;
    }

    @Override
    public final void run() {
        // The whole body is skipped when the activity is already finishing, so a late reply
        // touches no views and sets no result.
        if (!activity.isFinishing()) {
            activity.dismissProgress();
            ContactDao dao = ContactDao.getInstance(activity);
            String tem = contact.text;
            // The contact id is the reply's text, and the values are built from the activity's
            // current form by buildContactValues.
            if (ContactDao.updateContact(tem, AddContactActivity.buildContactValues(activity, tem))) {
                dao.loadContacts(true);
                activity.showToast("更新超号联系人成功！");
                String name = activity.nameEdit.getText().toString();
                String number = activity.phoneEdit.getText().toString();
                ContactCache.getInstance(activity);
                // The cache entry is keyed by the phone number just typed, so the new name and
                // image path are stored against that number.
                ContactCache.setEntry(number, name, activity.imagePath);
                GroupMemberDao.updateMember(activity, tem, name, number);
            } else {
                activity.showToast("更新超号联系人失败！");
            }
            Intent intent = new Intent();
            intent.putExtra("name", activity.nameEdit.getText().toString());
            intent.putExtra("number", activity.phoneEdit.getText().toString());
            intent.putExtra("com", activity.companyEdit.getText().toString());
            intent.putExtra("position", activity.positionEdit.getText().toString());
            intent.putExtra("email", activity.emailEdit.getText().toString());
            intent.putExtra("note", activity.noteEdit.getText().toString());
            intent.putExtra("path", activity.imagePath);
            // -1 is Activity.RESULT_OK, and it is set even after a failed update, so the caller
            // receives the form values either way.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
