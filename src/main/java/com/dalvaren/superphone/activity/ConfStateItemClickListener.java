/*
 * Opens an action sheet for one conference member when its avatar is tapped. The listener keeps
 * the member's number, name, status, contact type and grid position from bind time. The sheet
 * offers four actions in fixed slots, blanks the ones that do not fit the member's status, and
 * reports the choice to the activity, tagged with the position.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.ext.ActionSheetBuilder;
import com.dalvaren.superphone.ext.GroupAction;
import com.dalvaren.superphone.protocol.parse.MemberState;
import com.dalvaren.superphone.protocol.parse.ReplyModes;
import com.dalvaren.superphone.util.PhoneUtils;

final class ConfStateItemClickListener
  implements View.OnClickListener
{
  ConfStateItemClickListener(ConfStateAdapter paramConfStateAdapter, String paramString1, int paramInt1, String paramString2, int paramInt2, int paramInt3)
  {
    this.adapter = paramConfStateAdapter;
    this.contactNumber = paramString1;
    this.status = paramInt1;
    this.contactName = paramString2;
    this.position = paramInt2;
    this.callType = paramInt3;
  }

  final int callType;
  final ConfStateAdapter adapter;
  final String contactNumber;
  final String contactName;

  final int position;
  final int status;
  public final void onClick(View paramView)
  {
  	// Nothing happens when the network type is negative, when the tapped member is the host, or
  	// when the member is idle.
  	if ((PhoneUtils.getNetworkType(this.adapter.activity) >= 0) && (!this.adapter.activity.hostPhone.equals(this.contactNumber)) && (this.status != MemberState.idle))
    {
    	String fullTitle = this.contactName;
      // When the name and number differ, the title adds the number in full-width brackets, so name
      // A with number 123 gives A（123）.
      if (!this.contactName.equals(this.contactNumber))
        fullTitle = this.contactName + "（" + this.contactNumber + "）";
      String[] items = { GroupAction.Speak.getLabel(), GroupAction.Remove.getLabel(),
          GroupAction.HangUp.getLabel(), GroupAction.ReCall.getLabel() };
      // Slot 0 switches by contact type: a gagged member is offered speak, and any other member is
      // offered gag.
      if (this.callType != ReplyModes.modeGagged)
        items[0] = GroupAction.Gag.getLabel();
      else
        items[0] = GroupAction.Speak.getLabel();
      // An empty entry hides the action for the member's current state
      if ((this.status == MemberState.idle) || (this.status == MemberState.calling))
        items[0] = "";
      // Connected members lose slot 3. Hung-up, rejected, failed and cancelled members lose slots
      // 0 and 2, ringing members lose slot 0, and offline and leaving members lose slot 2. A
      // failed member therefore sees only remove and re-call.
      if (this.status == MemberState.connected)
      {
        items[3] = "";
      }
      else if (this.status == MemberState.hungUp)
      {
        items[0] = "";
        items[2] = "";
      }
      else if (this.status == MemberState.rejected)
      {
        items[0] = "";
        items[2] = "";
      }
      else if (this.status == MemberState.failed)
      {
        items[0] = "";
        items[2] = "";
      }
      else if (this.status == MemberState.ringing)
      {
        items[0] = "";
      }
      else if (this.status == MemberState.offline)
      {
        items[2] = "";
      }
      else if (this.status == MemberState.leaving)
      {
        items[2] = "";
      }
      else if (this.status == MemberState.cancelled)
      {
        items[0] = "";
        items[2] = "";
      }
      // The position travels as the sheet's tag, so the activity, as the listener, can tell which
      // member the choice applies to.
      ActionSheetBuilder.createBuilder(this.adapter.activity, this.adapter.activity.getSupportFragmentManager())
          .setTitle(fullTitle).setCancelButtonTitle("取消").setOtherButtonTitles(items).setCancelableOnTouchOutside()
          .setTag(this.position).setListener(this.adapter.activity).show();
    }
  }
}
