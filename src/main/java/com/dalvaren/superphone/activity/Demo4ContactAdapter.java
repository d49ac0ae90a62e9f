/*
 * Supplies the rows of an address-book style list from the activity's shared contacts list, in the
 * same way as the Demo2 adapter. getView reuses a recycled row through its tagged holder or
 * inflates a new one and caches its views. It then binds the name, avatar, letter group header and
 * a checkbox image that marks only the last row.
 */
package com.dalvaren.superphone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.ext.XTextView;

final class Demo4ContactAdapter extends BaseAdapter
{
  final Demo4Activity activity;

  private Demo4ContactAdapter(Demo4Activity paramDemo4Activity)
  {
    this.activity = paramDemo4Activity;
  }

  /**
   * The byte argument is ignored, and construction goes through the private constructor.
   */
  Demo4ContactAdapter(Demo4Activity paramDemo4Activity, byte paramByte)
  {
    this(paramDemo4Activity);
  }

  public final int getCount()
  {
    return this.activity.contacts == null ? 0 : this.activity.contacts.size();
  }

  public final Object getItem(int paramInt)
  {
    // Yields the contact when avatarIds is set and the list has entries, otherwise the boxed
    // position, for example Integer 0 for an empty list.
    return (this.activity.avatarIds != null) && (this.activity.contacts.size() > 0) ? this.activity.contacts.get(paramInt) : Integer.valueOf(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Demo4ContactHolder localDemo4ContactHolder;
    View localView = paramView;
    try
    {
      // A recycled row already carries its holder in the tag.
      if (paramView != null)
      {
        localDemo4ContactHolder = (Demo4ContactHolder)paramView.getTag();
      }
      else
      {
        localDemo4ContactHolder = new Demo4ContactHolder(this.activity);
        // With a null parent, the XML root's layout_ attributes are not applied at inflation.
        localView = LayoutInflater.from(this.activity).inflate(R.layout.demo_address_book_listview_item, null);
        localDemo4ContactHolder.nameText = ((XTextView)localView.findViewById(R.id.contact_listview_item_name));
        localDemo4ContactHolder.groupHeader = ((LinearLayout)localView.findViewById(R.id.contact_letter_layout));
        localDemo4ContactHolder.groupTitle = ((TextView)localView.findViewById(R.id.contact_letter));
        localDemo4ContactHolder.arrow = ((ImageView)localView.findViewById(R.id.contact_listview_item_check));
        localDemo4ContactHolder.icon = ((ImageView)localView.findViewById(R.id.contact_listview_item_photo));
        localView.setTag(localDemo4ContactHolder);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // If setting up the holder fails, the row passed in is returned unbound.
      return localView;
    }
    try
    {
      // Worked example with letters B, C, C: position 0 shows B, position 1 shows C, and position
      // 2 hides its header because it matches position 1.
      String str1 = ((ContactBean)this.activity.contacts.get(paramInt)).firstLetter;
      String str2 = ((ContactBean)this.activity.contacts.get(paramInt)).name;
      int i = ((ContactBean)this.activity.contacts.get(paramInt)).drawable;
      localDemo4ContactHolder.nameText.setText(str2);
      // The group header is shown only for the first contact of each letter.
      if ((paramInt != 0) && (str1.equals(((ContactBean)this.activity.contacts.get(paramInt - 1)).firstLetter)))
      {
        // GONE lets the row collapse to just the contact line.
        localDemo4ContactHolder.groupHeader.setVisibility(View.GONE);
      }
      else
      {
        localDemo4ContactHolder.groupHeader.setVisibility(View.VISIBLE);
        localDemo4ContactHolder.groupTitle.setText(str1);
      }
      localDemo4ContactHolder.icon.setImageResource(i);
      // With three contacts, only position 2 gets login_chb_s, and positions 0 and 1 get
      // chb_s_disable.
      if (paramInt == -1 + this.activity.contacts.size())
        localDemo4ContactHolder.arrow.setImageResource(R.mipmap.login_chb_s);
      else
        localDemo4ContactHolder.arrow.setImageResource(R.mipmap.chb_s_disable);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localView;
  }
}
