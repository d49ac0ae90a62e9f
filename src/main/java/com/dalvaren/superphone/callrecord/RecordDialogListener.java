/*
 * Handles clicks in the record options dialog using the type, group id, name, number and record id
 * captured when it was built. Index 0 opens a follow-up screen, index 1 deletes and reloads the
 * list, and index 2 only dismisses. Type 1 is handled as a group in both action branches.
 */
package com.dalvaren.superphone.callrecord;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvaren.superphone.db.dbhelper.RecordDao;

final class RecordDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final RecordFragment fragment;
    final int type;
    final String groupId;
    final String contactName;
    final String number;
    final String recordId;

    RecordDialogListener(RecordFragment recordfragment, int i, String s, String s1, String s2, String s3)
    {
        fragment = recordfragment;
        type = i;
        groupId = s;
        contactName = s1;
        number = s2;
        recordId = s3;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Any index other than 0, 1 and 2 is ignored here.
        switch (i)
        {
        case 2: // '\002'
            dialoginterface.dismiss();
            break;

        case 0: // '\0'
            // For a group, the members load in the background, and AddGroupActivity opens when
            // they arrive, after this dialog has already closed.
            if (1 == type)
            {
                new GroupMemberTask(fragment, (byte)0).execute(new String[] {
                    groupId
                });
            } else
            if (fragment.hasSelectedContact)
            {
                // With a selected contact, EditActivity opens in type 3 with the selected number
                // under "contextid" and empty group and content. Its result comes back with
                // request code 10110.
                Bundle bundle1 = new Bundle();
                bundle1.putString("groupid", "");
                bundle1.putInt("type", 3);
                bundle1.putString("content", "");
                bundle1.putString("name", contactName);
                bundle1.putString("contextid", fragment.selectedNumber);
                bundle1.putString("number", number);
                fragment.openActivityForResult("EditActivity", 10110, bundle1);
            } else
            {
                // With no selected contact, AddContactActivity opens with only name and number
                // filled and isedit false, and reports back under 10111.
                Bundle bundle = new Bundle();
                bundle.putString("contactid", "");
                bundle.putString("name", contactName);
                bundle.putString("number", number);
                bundle.putString("com", "");
                bundle.putString("position", "");
                bundle.putString("email", "");
                bundle.putString("note", "");
                bundle.putString("path", "");
                bundle.putBoolean("isedit", false);
                fragment.openActivityForResult("AddContactActivity", 10111, bundle);
            }
            // The dismiss runs on every index-0 path, including the group path before its task
            // finishes.
            dialoginterface.dismiss();
            break;

        case 1: // '\001'
            if (type == 1)
            {
                // Deletes run on the calling thread. The dialog is dismissed and the list reloaded
                // whether or not the delete succeeds.
                fragment.showProgressDialog("\u6B63\u5728\u5220\u9664\u8BB0\u5F55");
                RecordDao.getInstance(fragment.getActivity()).deleteGroup(recordId);
                fragment.dismissProgressDialog();
                fragment.startLoad("refresh");
            } else
            {
                fragment.showProgressDialog("\u6B63\u5728\u5220\u9664\u8BB0\u5F55");
                // Type 4 with a group id deletes rows of type 4 and then type 2 under that id; the
                // type 2 delete runs only if the type 4 delete succeeds. Otherwise rows are
                // matched by number and type.
                if (type == 4 && !TextUtils.isEmpty(groupId))
                {
                    if (RecordDao.getInstance(fragment.getActivity()).deleteByRecordId(groupId, 4))
                        RecordDao.getInstance(fragment.getActivity()).deleteByRecordId(groupId, 2);
                } else
                    RecordDao.getInstance(fragment.getActivity()).deleteByNumber(number, type);
                fragment.dismissProgressDialog();
                fragment.startLoad("refresh");
            }
            break;
        }
    }
}
