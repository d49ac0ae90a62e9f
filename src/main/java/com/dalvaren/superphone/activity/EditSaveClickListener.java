/*
 * Handles EditActivity's back and save buttons. Back finishes the activity. Save trims contentEdit
 * into remark and then branches on type: 1 renames a group through updateGroupName, 2 stores the
 * group note through SuperGroupDao and returns it under "groupNote", and 3 remarks a contact
 * through remarkContact. For types 1 to 3 an empty remark shows a prompt toast and stops; other
 * types do nothing after the trim.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;

final class EditSaveClickListener
  implements View.OnClickListener
{
  final EditActivity activity;

  EditSaveClickListener(EditActivity paramEditActivity)
  {
    this.activity = paramEditActivity;
  }

  public final void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.top_back:
      this.activity.finish();
      break;
    case R.id.top_right_txt:
      // Trimming means input of only spaces counts as empty; for example, "  Team  " becomes
      // "Team" and passes the length check.
      this.activity.remark = this.activity.contentEdit.getText().toString().trim();
      if ((this.activity.type != 1) && (this.activity.type != 2))
      {
        if (this.activity.type == 3)
        {
          if (this.activity.remark.length() <= 0)
          {
            this.activity.showToast("请输入备注名称");
            break;
          }
          this.activity.remarkContact(this.activity.contextId, this.activity.remark, this.activity.number);
        }
        break;
      }
      if (this.activity.remark.length() <= 0)
      {
        this.activity.showToast("请输入修改内容");
        break;
      }
      // The returned DAO instance is not kept; updateGroupNote below is called statically.
      SuperGroupDao.getInstance(this.activity);
      if (this.activity.type == 1)
      {
        this.activity.updateGroupName(this.activity.remark);
        break;
      }
      if (this.activity.type == 2)
      {
        // Only on success is the note returned with RESULT_OK and the activity finished; on
        // failure a toast is shown and the screen stays open.
        if (SuperGroupDao.updateGroupNote(this.activity.groupId, this.activity.remark))
        {
          this.activity.showToast("修改群组备注成功");
          Intent localIntent = new Intent();
          localIntent.putExtra("groupNote", this.activity.remark);
          this.activity.setResult(-1, localIntent);
          this.activity.finish();
          break;
        }
        this.activity.showToast("修改群组备注失败");
      }
      break;
    default:
      break;
    }
  }
}
