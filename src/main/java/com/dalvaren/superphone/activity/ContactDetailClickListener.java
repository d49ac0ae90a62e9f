/*
 * Routes clicks on ContactDetailActivity's views. Back exits with a result, and call starts an
 * outgoing call. Record and message open their detail screens for the contact's number. The
 * top-right button opens an edit/delete action sheet answered by the activity, and the header
 * opens the edit screen for a result.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.ActionSheetBuilder;
import com.dalvaren.superphone.util.PhoneUtils;

final class ContactDetailClickListener
  implements View.OnClickListener
{
  ContactDetailClickListener(ContactDetailActivity activity)
  {
    this.activity = activity;
  }
  final ContactDetailActivity activity;

  public final void onClick(View paramView)
  {
  	String number;
  	Bundle localBundle;
  	switch (paramView.getId())
    {
    default:
    	break;
    case R.id.top_back:
    	activity.exitWithResult();
      break;  
		case R.id.record_call_detail_call:
     	number = activity.number;
      // A null or empty number shows a toast instead of calling; the record and message branches
      // apply the same check.
      if ((number != null) && (number.length() > 0))
				PhoneUtils.startCallOut(activity, activity.name, number, activity.path);
      else
      	activity.showToast("号码为空！");
      break;
		case R.id.contact_detail_record:
			number = activity.number;
      if ((number != null) && (number.length() > 0))
      {
        localBundle = new Bundle();
        localBundle.putString("name", activity.name);
        localBundle.putString("number", number);
        localBundle.putString("path", activity.path);
        // The record screen receives the name, number and avatar path.
        activity.startActivityNamed("RecordCallDetailActivity", localBundle);
      }
      else
      {
      	activity.showToast("号码为空！");
      }
      break;
    case R.id.record_call_detail_msg:
    	number = activity.number;
      if (number != null && (number.length() > 0))
      {
      	localBundle = new Bundle();
        localBundle.putString("name", activity.name);
        localBundle.putString("number", number);
        // The message screen receives only the name and number.
        activity.startActivityNamed("RecordMsgDetailActivity", localBundle);
      }
      else
      {
      	activity.showToast("号码为空！");
      }
      break;
    case R.id.top_right_imgbtn:
    	String[] sheets = { "编辑联系人", "删除联系人" };
      // The two entries are edit and delete, in that order, with tag 0; the activity receives the
      // chosen index as the sheet's listener.
      ActionSheetBuilder.createBuilder(activity, activity.getSupportFragmentManager()).setTitle("").setCancelButtonTitle("")
          .setOtherButtonTitles(sheets).setCancelableOnTouchOutside().setTag(0).setListener(activity).show();
      break;
    case R.id.contact_detail_top:	
    	localBundle = new Bundle();
      localBundle.putString("contactid", this.activity.contactId);
      localBundle.putString("name", this.activity.name);
      localBundle.putString("number", this.activity.number);
      localBundle.putString("com", this.activity.company);
      localBundle.putString("position", this.activity.position);
      localBundle.putString("email", this.activity.email);
      localBundle.putString("note", this.activity.note);
      localBundle.putString("path", this.activity.path);
      // Request code 10100 marks this launch in the activity's result handling. The bundle carries
      // every stored contact field, including the id and avatar path.
      this.activity.startActivityNamedForResult("AddContactActivity", 10100, localBundle);
    }
  }
}
