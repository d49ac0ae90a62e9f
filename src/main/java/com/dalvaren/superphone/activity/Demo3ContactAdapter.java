/*
 * Supplies the grid cells of a simulated conference call, reading the activity's contacts list and
 * its meetingState each time a cell is bound. getView reuses or inflates a cell, resets every view
 * it changes to a default look, then styles the cell by position: the first as host, the
 * second-to-last only in state 6, and the last with the red ended look. The third cell also gets
 * an animated hint and a popup in states 1 and 3. Its hint icon carries a Demo3RedialClickListener
 * that advances the state, and the toggle listener calls notifyDataSetChanged so these rules are
 * applied again after each state change.
 */
package com.dalvaren.superphone.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.ext.CircleImageView;
import com.dalvaren.superphone.ext.TextPopup;

final class Demo3ContactAdapter extends BaseAdapter
{
  final Demo3Activity activity;

  private Demo3ContactAdapter(Demo3Activity paramDemo3Activity)
  {
    this.activity = paramDemo3Activity;
  }

  Demo3ContactAdapter(Demo3Activity paramDemo3Activity, byte paramByte)
  {
    this(paramDemo3Activity);
  }

  public final int getCount()
  {
    return this.activity.contacts == null ? 0 : this.activity.contacts.size();
  }

  public final Object getItem(int paramInt)
  {
    // Yields the contact when the list has entries, otherwise the boxed position, for example
    // Integer 0 for an empty list.
    return (this.activity.contacts != null) && (this.activity.contacts.size() > 0) ? this.activity.contacts.get(paramInt) : Integer.valueOf(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Demo3ContactHolder localDemo3ContactHolder;
    View localView = paramView;
    try
    {
      if (paramView != null)
      {
        localDemo3ContactHolder = (Demo3ContactHolder)paramView.getTag();
      }
      else
      {
        localDemo3ContactHolder = new Demo3ContactHolder(this.activity);
        localView = LayoutInflater.from(this.activity).inflate(R.layout.demo_confstate_gridview_item, null);
        localDemo3ContactHolder.avatar = ((CircleImageView)localView.findViewById(R.id.confstate_gridview_item_img));
        localDemo3ContactHolder.nameText = ((TextView)localView.findViewById(R.id.confstate_gridview_item_name));
        localDemo3ContactHolder.numberText = ((TextView)localView.findViewById(R.id.confstate_gridview_item_type));
        localDemo3ContactHolder.statusIcon = ((ImageView)localView.findViewById(R.id.confstate_gridview_item_speaker));
        localDemo3ContactHolder.endMark = ((ImageView)localView.findViewById(R.id.call_out_connect));
        localDemo3ContactHolder.animIcon = ((ImageView)localView.findViewById(R.id.icon_hint_gif));
        localView.setTag(localDemo3ContactHolder);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      return localView;
    }
    try
    {
      String str1 = ((ContactBean)this.activity.contacts.get(paramInt)).name;
      String str2 = ((ContactBean)this.activity.contacts.get(paramInt)).number;
      int i = ((ContactBean)this.activity.contacts.get(paramInt)).drawable;
      // Every view that a later branch alters is reset here first, because a recycled cell keeps
      // whatever its previous position set.
      localDemo3ContactHolder.endMark.setVisibility(View.INVISIBLE);
      localDemo3ContactHolder.statusIcon.setVisibility(View.VISIBLE);
      localDemo3ContactHolder.avatar.setActive(false);
      localDemo3ContactHolder.avatar.setImageResource(i);
      localDemo3ContactHolder.nameText.setText(str1);
      localDemo3ContactHolder.numberText.setText(str2);
      // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
      localDemo3ContactHolder.numberText.setTextColor(-1);
      localDemo3ContactHolder.statusIcon.setImageResource(R.mipmap.icon_meeting_sound_s_2);
      // The branches are tried in order: with five contacts, position 0 is the host, 3 is the
      // second-to-last and 4 is the last. With two contacts, position 0 is also size minus 2, but
      // the host branch wins because it comes first.
      if (paramInt == 0)
      {
        localDemo3ContactHolder.numberText.setTextColor(-1);
        localDemo3ContactHolder.avatar.setActive(true);
        localDemo3ContactHolder.statusIcon.setImageResource(R.mipmap.icon_meeting_host);
      }
      else if (paramInt == -2 + this.activity.contacts.size())
      {
        // Outside state 6, the second-to-last cell keeps the defaults set above.
        if (this.activity.meetingState == 6)
        {
          localDemo3ContactHolder.statusIcon.setVisibility(View.INVISIBLE);
          // -65536 is 0xFFFF0000, opaque red.
          localDemo3ContactHolder.numberText.setTextColor(-65536);
          localDemo3ContactHolder.endMark.setVisibility(View.VISIBLE);
        }
      }
      else if (paramInt == -1 + this.activity.contacts.size())
      {
        localDemo3ContactHolder.statusIcon.setVisibility(View.INVISIBLE);
        localDemo3ContactHolder.numberText.setTextColor(-65536);
        localDemo3ContactHolder.endMark.setVisibility(View.VISIBLE);
      }
      else
      {
        localDemo3ContactHolder.numberText.setTextColor(-1);
        localDemo3ContactHolder.avatar.setActive(true);
        localDemo3ContactHolder.statusIcon.setImageResource(R.mipmap.icon_meeting_sound_s_2);
      }
      // The hint is hidden by default, so only the third cell in states 1 or 3 shows it.
      localDemo3ContactHolder.animIcon.setVisibility(View.INVISIBLE);
      // The third row drives the demo's guided steps.
      if (paramInt == 2)
      {
        if (this.activity.meetingState == 1)
        {
          localDemo3ContactHolder.animIcon.setVisibility(View.VISIBLE);
          ((AnimationDrawable)localDemo3ContactHolder.animIcon.getDrawable()).start();
          // The activity keeps a single popup: the old one is dismissed before a new one is
          // anchored on this avatar, so rebinding does not stack popups.
          if (this.activity.meetingController != null)
            this.activity.meetingController.dismiss();
          this.activity.meetingController = new TextPopup(this.activity);
          this.activity.meetingController.setText2("点击联系人头像");
          this.activity.meetingController.show(localDemo3ContactHolder.avatar);
        }
        else if (this.activity.meetingState == 3)
        {
          localDemo3ContactHolder.animIcon.setVisibility(View.VISIBLE);
          ((AnimationDrawable)localDemo3ContactHolder.animIcon.getDrawable()).start();
          // In state 3 the third participant gets the off icon, a fixed label in place of its name
          // and a red number.
          localDemo3ContactHolder.statusIcon.setImageResource(R.mipmap.icon_meeting_off_1);
          localDemo3ContactHolder.nameText.setText("已挂断");
          localDemo3ContactHolder.numberText.setTextColor(-65536);
          if (this.activity.meetingController != null)
            this.activity.meetingController.dismiss();
          this.activity.meetingController = new TextPopup(this.activity);
          this.activity.meetingController.setText2("可再次点击，实现重拨\n入会");
          this.activity.meetingController.show(localDemo3ContactHolder.avatar);
        }
      }
      else
      {
        localDemo3ContactHolder.animIcon.setVisibility(View.INVISIBLE);
      }
      // A new listener is attached on every bind; it reads the state only when clicked, so it
      // needs no position data.
      localDemo3ContactHolder.animIcon.setOnClickListener(new Demo3RedialClickListener(this));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localView;
  }
}
