/*
 * Dispatches clicks on the group settings screen. The photo row opens PhotoActivity with type 3
 * under request code 10004. The name and note rows open EditActivity with the group id, type 1 or
 * 2 and the current text, under request codes 10000 and 10001. Back finishes with a result, and
 * the delete row calls exitGroup.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;
import com.dalvaren.superphone.R;

final class SetGroupClickListener implements View.OnClickListener {

    final SetGroupActivity activity;

    SetGroupClickListener(SetGroupActivity setgroupactivity) {
	super();
	activity = setgroupactivity;
    }

    @Override
    public final void onClick(View view) {
	Bundle bundle;

	switch (view.getId()) {
	    case R.id.top_back:
		activity.finishWithResult();
		break;
	    case R.id.group_phto:
		bundle = new Bundle();
		bundle.putInt("type", 3);
		activity.startActivityNamedForResult("PhotoActivity", 10004, bundle);
		break;
	    case R.id.group_name:
		bundle = new Bundle();
		bundle.putString("groupid", activity.groupId);
		bundle.putInt("type", 1);
		bundle.putString("content", activity.groupName);
		activity.startActivityNamedForResult("EditActivity", 10000, bundle);
		break;
	    case R.id.group_note:
		bundle = new Bundle();
		bundle.putString("groupid", activity.groupId);
		bundle.putInt("type", 2);
		bundle.putString("content", activity.groupNote);
		activity.startActivityNamedForResult("EditActivity", 10001, bundle);
		break;
	    case R.id.del_group:
		activity.exitGroup();
		break;
	}

    }
}
