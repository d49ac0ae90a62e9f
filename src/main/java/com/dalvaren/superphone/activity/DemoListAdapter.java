/*
 * Supplies the rows of a home-style list from the activity's tabs list of string keys. getView
 * reuses or inflates a row, resets its colours and hint icon, then fills title, subtitle and
 * background for the keys tab_notify, tab_meeting and tab_demo. The tab_meeting row also starts
 * the hint animation and anchors a popup kept in the activity's tabManager. Each bound row's icon
 * gets a DemoListItemClickListener, which leads on to Demo2Activity.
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
import com.dalvaren.superphone.ext.SimplePopup;
import com.dalvaren.superphone.ext.XTextView;

final class DemoListAdapter extends BaseAdapter
{
  final DemoActivity activity;

  private DemoListAdapter(DemoActivity paramDemoActivity)
  {
    this.activity = paramDemoActivity;
  }

  DemoListAdapter(DemoActivity paramDemoActivity, byte paramByte)
  {
    this(paramDemoActivity);
  }

  public final int getCount()
  {
    return this.activity.tabs == null ? 0 : this.activity.tabs.size();
  }

  public final Object getItem(int paramInt)
  {
    // Yields the tab key when the list has entries, otherwise the boxed position, for example
    // Integer 0 for an empty list.
    return (this.activity.tabs != null) && (this.activity.tabs.size() > 0) ? this.activity.tabs.get(paramInt) : Integer.valueOf(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    DemoListHolder localDemoListHolder;
    View localView = paramView;
    try
    {
      if (paramView != null)
      {
        localDemoListHolder = (DemoListHolder)paramView.getTag();
      }
      else
      {
        localDemoListHolder = new DemoListHolder(this.activity);
        // With a null parent, the XML root's layout_ attributes are not applied at inflation.
        localView = LayoutInflater.from(this.activity).inflate(R.layout.demo_record_listview_item, null);
        localDemoListHolder.rowView = ((TextView)localView.findViewById(R.id.record_listview_item_img));
        localDemoListHolder.titleText = ((XTextView)localView.findViewById(R.id.record_listview_item_name));
        localDemoListHolder.subtitleText = ((XTextView)localView.findViewById(R.id.record_listview_item_content));
        localDemoListHolder.icon = ((ImageView)localView.findViewById(R.id.icon_hint_gif));
        localView.setTag(localDemoListHolder);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      return localView;
    }
    try
    {
      // These resets run before the key is checked, because a recycled row keeps the state its
      // previous position left.
      localDemoListHolder.rowView.setVisibility(View.VISIBLE);
      localDemoListHolder.titleText.setTextColor(this.activity.getResources().getColor(R.color.txt_color));
      localDemoListHolder.subtitleText.setTextColor(this.activity.getResources().getColor(R.color.txt_gray_color));
      // Each entry is cast to String, so a non-string entry throws and is caught below.
      String str = (String)this.activity.tabs.get(paramInt);
      localDemoListHolder.icon.setVisibility(View.INVISIBLE);
      AnimationDrawable localAnimationDrawable = (AnimationDrawable)localDemoListHolder.icon.getDrawable();
      // The animation is stopped on every bind, and only the tab_meeting branch starts it again.
      localAnimationDrawable.stop();
      // A key matching none of the three keeps the title, subtitle and background that the
      // recycled row last showed.
      if (str.equals("tab_notify"))
      {
        localDemoListHolder.titleText.setText("通知短信");
        localDemoListHolder.subtitleText.setText("新的预约会议通知");
        localDemoListHolder.rowView.setBackgroundResource(R.mipmap.home_icon_notice);
      }
      else if (str.equals("tab_meeting"))
      {
        localDemoListHolder.titleText.setText("多方通话");
        localDemoListHolder.subtitleText.setText("立即发起多方通话");
        localDemoListHolder.icon.setVisibility(View.VISIBLE);
        localDemoListHolder.rowView.setBackgroundResource(R.mipmap.home_icon_meeting);
        localAnimationDrawable.start();
        // A new popup is anchored on the icon each time this row is bound; the previous one goes.
        if (this.activity.tabManager != null)
          this.activity.tabManager.dismiss();
        this.activity.tabManager = new SimplePopup(this.activity);
        this.activity.tabManager.show(localDemoListHolder.icon);
      }
      else if (str.equals("tab_demo"))
      {
        localDemoListHolder.titleText.setText("模拟团队");
        localDemoListHolder.subtitleText.setText("体验团队高效工作");
        localDemoListHolder.rowView.setBackgroundResource(R.mipmap.home_icon_demo);
      }
      // The listener is set on the hint icon only, not on the whole row.
      localDemoListHolder.icon.setOnClickListener(new DemoListItemClickListener(this));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localView;
  }
}
