/*
 * Finishes a group deletion after the server replies. A failing result shows the server's note.
 * Otherwise the group is deleted through SuperGroupDao, and only if that returns true is its cache
 * entry removed, after which the activity finishes with RESULT_OK and an isDel extra of true.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;

import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.protocol.parse.IntBytesStringParser;
import com.dalvaren.superphone.util.SignChecker;

final class DeleteGroupRunnable implements Runnable {

    final SetGroupActivity activity;
    final IntBytesStringParser response;

    DeleteGroupRunnable(SetGroupActivity setgroupactivity, IntBytesStringParser intbytesstringparser) {
	super();
	activity = setgroupactivity;
	response = intbytesstringparser;
    }

    @Override
    public final void run() {
	activity.dismissProgress();
	if (!SignChecker.isNonNegative(response.result)) {
	    activity.showToast(response.resultNote);
	} else {
	    SuperGroupDao.getInstance(activity);
	    // The local delete runs only after the server has accepted. A false return leaves the
	    // cache untouched and keeps the activity open with a failure toast.
	    if (SuperGroupDao.deleteGroup(activity.groupId)) {
		ContactCache.getInstance(activity);
		ContactCache.removeEntry(activity.groupId);
		activity.showToast("\u5220\u9664\u7fa4\u7ec4\u6210\u529f");
		Intent intent = new Intent();
		intent.putExtra("isDel", true);
		activity.setResult(-1, intent);
		activity.finish();
	    } else {
		activity.showToast("\u5220\u9664\u7fa4\u7ec4\u5931\u8d25");
	    }
	}
    }
}
