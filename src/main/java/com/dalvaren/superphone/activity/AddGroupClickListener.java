/*
 * Handles clicks on the add-group screen by view id: going back, picking a group image, creating a
 * group from the typed name and the adapter's member list, and deleting the group named by
 * activity.groupName. It reads and writes the owning AddGroupActivity's fields directly, so that
 * activity's views, adapter and groupName must be set before any click arrives.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;

final class AddGroupClickListener implements View.OnClickListener {
  final AddGroupActivity activity;

  AddGroupClickListener(AddGroupActivity activity) {
    super();
    this.activity = activity;
  }

  public final void onClick(View v) {
    switch (v.getId()) {
      case R.id.top_back:
        activity.finish();
        break;
      case R.id.groupset_img_layout:
        Bundle bundle = new Bundle();
        // Opens PhotoActivity with type 6, and its result returns to the activity under request
        // code 10004.
        bundle.putInt("type", 6);
        activity.startActivityNamedForResult("PhotoActivity", 10004, bundle);
        break;
      case R.id.top_right_txt:
        // The trimmed text is stored in activity.imagePath, which is later passed to createGroup
        // as the group name.
        activity.imagePath = activity.groupNameEdit.getText().toString().trim();
        if (activity.imagePath == null || activity.imagePath.length() <= 0) {
          activity.showToast("请输入群组名称！");
        } else {
          if (activity.adapter == null) {
            return;
          }
          // Creating a group needs more than two adapter entries, so a list of exactly two shows
          // the toast.
          if (activity.adapter.getData().size() <= 2) {
            activity.showToast("请选择群组成员！");
            return;
          }
          SuperGroupDao.getInstance(activity);
          // If groupName is already set, this click creates nothing.
          if (activity.groupName != null && activity.groupName.length() > 0) {
            return;
          }
          AddGroupActivity.createGroup(activity, activity.imagePath, activity.adapter.getData());
        }
        break;
      case R.id.groupset_ok:
        if (activity.groupName != null && activity.groupName.length() > 0) {
          SuperGroupDao.getInstance(activity);
          if (SuperGroupDao.deleteGroup(activity.groupName)) {
            activity.showToast("删除群组成功！");
            Intent results = new Intent();
            // -1 is Activity.RESULT_OK, which tells the caller the deletion succeeded.
            activity.setResult(-1, results);
            activity.finish();
          } else {
            activity.showToast("删除群组失败！");
          }
        } else {
          activity.showToast("群组id为空！");
        }
        break;
    }
  }
}
