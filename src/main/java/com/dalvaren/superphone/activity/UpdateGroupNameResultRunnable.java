/*
 * Applies the server's reply to a group rename. A negative state code shows the reply text;
 * otherwise the local group name is updated, groups are reloaded, and the new name is returned to
 * the caller.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;

import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.protocol.parse.ItemPairParser;
import com.dalvaren.superphone.util.SignChecker;

/**
 * 修改群组名称结果回调
 *
 */
final class UpdateGroupNameResultRunnable implements Runnable {
    final ItemPairParser result;
    final UpdateGroupNameActivity owner;

    UpdateGroupNameResultRunnable(UpdateGroupNameActivity owner, ItemPairParser result2) {
        this.owner = owner;
        this.result = result2;
    }

    @Override
    public final void run() {
        // Progress is hidden first so that it closes on every outcome.
        this.owner.dismissProgress();
        if (!SignChecker.isNonNegative(this.result.stateCode)) {
            this.owner.showToast(this.result.text);
            return;
        }
        SuperGroupDao groupDao = SuperGroupDao.getInstance(this.owner);
        if (SuperGroupDao.updateGroupName(this.owner.groupId, this.owner.newName)) {
            groupDao.loadGroups(true);
            this.owner.showToast("修改成功！");
            Intent i = new Intent();
            i.putExtra("name", this.owner.newName);
            // -1 is Activity.RESULT_OK; the caller reads the new name from the "name" extra.
            this.owner.setResult(-1, i);
            this.owner.finish();
            return;
        }
        this.owner.showToast("修改失败！");
    }
}
