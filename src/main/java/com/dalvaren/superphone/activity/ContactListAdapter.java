/*
 * Supplies list rows for ContactActivity's contacts, each showing a name and a number. A null list
 * counts as empty, and rows are recycled through a ContactViewHolder kept in the view's tag.
 */
package com.dalvaren.superphone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;

final class ContactListAdapter extends BaseAdapter
{
  private ContactListAdapter(ContactActivity adp)
  {
    activity = adp;
  }

  // Package-visible entry point for the activity; the second argument is not used
  ContactListAdapter(ContactActivity adp, byte marker)
  {
    this(adp);
  }
  final ContactActivity activity; 
  public final int getCount()
  {
   return (activity.contacts != null) ? activity.contacts.size() : 0;
  }

  public final Object getItem(int paramInt)
  {
    // With no contacts, the position comes back boxed instead of an item, so an empty list does
    // not throw.
    if ((activity.contacts == null) || (activity.contacts.size() <= 0))
    {
      Integer localInteger = Integer.valueOf(paramInt);
      return localInteger;
    }

    return activity.contacts.get(paramInt);
  }

  /**
   * The position serves as the id, so an id identifies a row rather than a contact.
   */
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
  	ContactViewHolder holder = null; 
    // Creating and binding are guarded separately. A failure while creating returns the view as it
    // is. A failure while binding, such as a position past the end of the list, leaves a recycled
    // row showing the previous contact.
    try
    {
    	if (paramView != null){
      	holder = (ContactViewHolder)paramView.getTag();
      }else{
      	holder = new ContactViewHolder(this);    
        paramView = LayoutInflater.from(activity).inflate(R.layout.contact_list_item, null);
        holder.nameView = ((TextView)paramView.findViewById(R.id.contact_name));
        holder.numberView = ((TextView)paramView.findViewById(R.id.contact_number));
        paramView.setTag(holder);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      return paramView;
    }
    try
    {
      String name = ((ContactBean)activity.contacts.get(paramInt)).name;
      String number = ((ContactBean)activity.contacts.get(paramInt)).number;
      holder.nameView.setText(name);
      holder.numberView.setText(number);
      return paramView;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return paramView;
  }
}
