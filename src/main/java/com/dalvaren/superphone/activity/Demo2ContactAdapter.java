/*
 * Supplies the rows of an address-book style list built from the activity's shared contacts list,
 * which getCount and getItem read again on each call. getView either reuses a recycled row through
 * the holder kept in its tag, or inflates a new row and caches its child views in a fresh holder.
 * It then binds the name, the avatar resource, a letter group header and a checkbox image chosen
 * by position.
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

final class Demo2ContactAdapter extends BaseAdapter
{
  final Demo2Activity activity;

  private Demo2ContactAdapter(Demo2Activity paramDemo2Activity)
  {
    this.activity = paramDemo2Activity;
  }

  /**
   * The byte argument is ignored, and construction goes through the private constructor.
   */
  Demo2ContactAdapter(Demo2Activity paramDemo2Activity, byte paramByte)
  {
    this(paramDemo2Activity);
  }

  public final int getCount()
  {
    return this.activity.contacts == null ? 0 : this.activity.contacts.size();
  }

  public final Object getItem(int paramInt)
  {
    // Yields the contact when avatarIds is set and the list has entries, otherwise the boxed
    // position, for example Integer 0 when the list is empty.
    return (this.activity.avatarIds != null) && (this.activity.contacts.size() > 0) ? this.activity.contacts.get(paramInt) : Integer.valueOf(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Demo2ContactHolder localDemo2ContactHolder;
    View localView = paramView;
    try
    {
      // A non-null row comes from recycling, so its tag already holds the holder set when the row
      // was first inflated.
      if (paramView != null)
      {
        localDemo2ContactHolder = (Demo2ContactHolder)paramView.getTag();
      }
      else
      {
        localDemo2ContactHolder = new Demo2ContactHolder(this.activity);
        // With a null parent, the layout_ attributes on the XML root are not turned into layout
        // params at inflation.
        localView = LayoutInflater.from(this.activity).inflate(R.layout.demo_address_book_listview_item, null);
        localDemo2ContactHolder.nameText = ((XTextView)localView.findViewById(R.id.contact_listview_item_name));
        localDemo2ContactHolder.groupHeader = ((LinearLayout)localView.findViewById(R.id.contact_letter_layout));
        localDemo2ContactHolder.groupTitle = ((TextView)localView.findViewById(R.id.contact_letter));
        localDemo2ContactHolder.arrow = ((ImageView)localView.findViewById(R.id.contact_listview_item_check));
        localDemo2ContactHolder.icon = ((ImageView)localView.findViewById(R.id.contact_listview_item_photo));
        localView.setTag(localDemo2ContactHolder);
      }
    }
    catch (Exception localException)
    {
      // If setting up the holder throws, the row is returned exactly as passed in, with nothing
      // bound.
      localException.printStackTrace();
      return localView;
    }
    try
    {
      // Worked example with letters A, A, B: position 0 shows header A, position 1 hides it
      // because it matches position 0, and position 2 shows B.
      String str1 = ((ContactBean)this.activity.contacts.get(paramInt)).firstLetter;
      String str2 = ((ContactBean)this.activity.contacts.get(paramInt)).name;
      int i = ((ContactBean)this.activity.contacts.get(paramInt)).drawable;
      localDemo2ContactHolder.nameText.setText(str2);
      // The group header is shown only for the first contact of each letter.
      if ((paramInt != 0) && (str1.equals(((ContactBean)this.activity.contacts.get(paramInt - 1)).firstLetter)))
      {
        // A hidden header takes no space.
        localDemo2ContactHolder.groupHeader.setVisibility(View.GONE);
      }
      else
      {
        localDemo2ContactHolder.groupHeader.setVisibility(View.VISIBLE);
        localDemo2ContactHolder.groupTitle.setText(str1);
      }
      localDemo2ContactHolder.icon.setImageResource(i);
      // Only the last position, for example 4 in a list of five, gets login_chb_n, and every
      // earlier row gets login_chb_s.
      if (paramInt == -1 + this.activity.contacts.size())
        localDemo2ContactHolder.arrow.setImageResource(R.mipmap.login_chb_n);
      else
        localDemo2ContactHolder.arrow.setImageResource(R.mipmap.login_chb_s);
    }
    catch (Exception localException)
    {
      // A failure while binding, such as a position past the end of the list, is printed, and the
      // partly bound row is still returned.
      localException.printStackTrace();
    }
    return localView;
  }
}
