/*
 * Handles the back and save buttons of UpdateGroupNameActivity, dispatching on the clicked view's
 * id; other ids are ignored.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;

/**
 * 保存按钮点击监听器
 *
 */
final class UpdateGroupNameClickListener implements View.OnClickListener {
    final UpdateGroupNameActivity owner;

    UpdateGroupNameClickListener(UpdateGroupNameActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_group_name_back:
                this.owner.finish();
                return;
            case R.id.update_group_name_save:
                // Stored on the owner before validation because UpdateGroupNameResultRunnable
                // later reads newName to update the database and return it.
                this.owner.newName = this.owner.nameInput.getText().toString().trim();
                // A missing group id is checked first, then an empty name; the rename is requested
                // only when both are present.
                if (this.owner.groupId == null || this.owner.groupId.length() <= 0) {
                    this.owner.showToast("群组id为空！");
                    return;
                } else if (this.owner.newName == null || this.owner.newName.length() <= 0) {
                    this.owner.showToast("请输入群组名称！");
                    return;
                } else {
                    this.owner.updateGroupName(this.owner.newName);
                    return;
                }
            default:
                return;
        }
    }
}
