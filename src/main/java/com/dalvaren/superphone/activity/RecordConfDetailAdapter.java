/*
 * Supplies the rows of a group's call history, using the same row layout and view ids as the
 * single-contact call list. Unlike that adapter, it keeps its own list, so new data appears only
 * after setData followed by notifyDataSetChanged. Each row shows the time, a date header on the
 * first row of each day, and an incoming or outgoing icon and label. Rows are recycled through a
 * RecordConfDetailViewHolder stored in the view tag.
 */
package com.dalvaren.superphone.activity;

import android.content.ContentValues;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

final class RecordConfDetailAdapter extends BaseAdapter {

    final RecordConfDetailActivity activity;
    private ArrayList items;

    private RecordConfDetailAdapter(RecordConfDetailActivity a) {
        activity = a;
    }

    RecordConfDetailAdapter(RecordConfDetailActivity a, byte b) {
        this(a);
    }

    public final void setData(ArrayList arraylist) {
        items = arraylist;
    }

    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    public final Object getItem(int i) {
        // With no items, getItem returns the boxed position instead of a record.
        return items != null && items.size() > 0 ? items.get(i) : Integer.valueOf(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
    	View view1 = view;
        RecordConfDetailViewHolder holder;
        try {
            if (view == null) {
            	RecordConfDetailViewHolder recordcalldetailviewholder1 = new RecordConfDetailViewHolder(this);
                view = LayoutInflater.from(activity).inflate(R.layout.record_call_detail_listview, null);
                // a failure after inflating still returns the inflated row
                view1 = view;
                holder = recordcalldetailviewholder1;
                holder.dateView = (TextView)view.findViewById(R.id.record_call_detail_listviewitem_title);
                holder.iconView = (ImageView)view.findViewById(R.id.record_call_detail_listview_inout);
                holder.timeView = (TextView)view.findViewById(R.id.record_call_detail_listview_time);
                holder.statusView = (TextView)view.findViewById(R.id.record_call_detail_listview_state);
                view.setTag(holder);
            } else {
            	holder = (RecordConfDetailViewHolder)view.getTag();
            }
            int j = ((ContentValues)items.get(i)).getAsInteger("type");


            String s = ((ContentValues)items.get(i)).getAsString("ctime");
            holder.timeView.setText(PhoneUtils.formatChineseTime(s));

            String ss = PhoneUtils.formatFriendlyDateOnly(s);
            holder.dateView.setText(ss);

            // Within a run of adjacent rows on the same friendly date, only the first shows the
            // header. For example, dates Mon, Mon, Tue show it on rows 0 and 2.
            if (i == 0 || !ss.equals(PhoneUtils.formatFriendlyDateOnly(((ContentValues)items.get(i - 1)).getAsString("ctime")))) {
                holder.dateView.setVisibility(View.VISIBLE);
            } else {
                holder.dateView.setVisibility(View.GONE);
            }

            // Only types 1 and 2 set the icon and label, so any other type keeps what the recycled
            // row showed last.
            if (j == 1) {
            	holder.iconView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_call_in));
            	holder.statusView.setText("呼入");
            } else if (j == 2) {
            	holder.iconView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_call_out));
            	holder.statusView.setText("呼出");
            }
        } catch (Exception exception) {
            // The row still returned is view1, the given or newly inflated view, even if binding
            // stopped partway.
            exception.printStackTrace();
        }
        return view1;
    }
}
