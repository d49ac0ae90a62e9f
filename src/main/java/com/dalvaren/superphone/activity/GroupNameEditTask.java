package com.dalvaren.superphone.activity;

import android.app.Activity;
import android.content.Intent;

import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.protocol.parse.ItemPairParser;
import com.dalvaren.superphone.util.SignChecker;

/**
 * Finishes a group rename on EditActivity (type 1) after the server's reply; the new name goes back
 * under "groupName", the key SetGroupActivity reads.
 */
final class GroupNameEditTask implements Runnable {
    final EditActivity activity;
    final ItemPairParser result;

    GroupNameEditTask(EditActivity activity, ItemPairParser result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.activity.isFinishing()) {
            return;
        }
        this.activity.dismissProgress();
        if (!SignChecker.isNonNegative(this.result.stateCode)) {
            this.activity.showToast(this.result.text);
            return;
        }
        SuperGroupDao groupDao = SuperGroupDao.getInstance(this.activity);
        if (SuperGroupDao.updateGroupName(this.activity.groupId, this.activity.remark)) {
            groupDao.loadGroups(true);
            this.activity.showToast("修改群组名称成功");
            Intent intent = new Intent();
            intent.putExtra("groupName", this.activity.remark);
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
            return;
        }
        this.activity.showToast("修改群组名称失败");
    }
}
