package com.dalvaren.superphone.activity;

import android.app.Activity;

import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.protocol.parse.TypedStringParser;
import com.dalvaren.superphone.util.SignChecker;

/**
 * Finishes adding a super contact after the 1021 reply: a non-negative type carries the new
 * contact's id, which becomes the row's id; otherwise the reply's text is the server's message.
 */
final class AddContactTask implements Runnable {
    final AddContactActivity activity;
    final TypedStringParser result;

    AddContactTask(AddContactActivity activity, TypedStringParser result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.dismissProgress();
        if (!SignChecker.isNonNegative(result.type)) {
            activity.showToast(result.number);
            return;
        }
        ContactDao dao = ContactDao.getInstance(activity);
        if (ContactDao.searchContactsByName(result.number, AddContactActivity.buildContactValues(activity, result.number))) {
            dao.loadContacts(true);
            ContactCache.getInstance(activity);
            ContactCache.setEntry(activity.phoneEdit.getText().toString(), activity.nameEdit.getText().toString(),
                    activity.imagePath);
            activity.showToast("添加超号联系人成功！");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showToast("添加超号联系人失败！");
        }
    }
}
