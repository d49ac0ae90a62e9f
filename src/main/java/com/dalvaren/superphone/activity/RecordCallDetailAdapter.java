/*
 * Supplies the rows of one contact's call history. It reads the activity's records list of
 * ContentValues directly, so a new list from the loader appears after notifyDataSetChanged. Each
 * row shows the call time, an icon and label chosen from the type value, and a date header that
 * appears only on the first row of each day. Rows are recycled through a
 * RecordCallDetailViewHolder kept in the view tag. Any exception while binding is printed, and the
 * row is returned as it stands.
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

final class RecordCallDetailAdapter extends BaseAdapter{

    final RecordCallDetailActivity activity;

    private RecordCallDetailAdapter(RecordCallDetailActivity a) {
        activity = a;
    }

    RecordCallDetailAdapter(RecordCallDetailActivity a, byte b) {
        this(a);
    }

    public final int getCount() {
        return activity.records == null ? 0 : activity.records.size();
    }

    public final Object getItem(int i) {
        // With a null or empty list, getItem returns the position boxed as an Integer instead of a
        // record.
        return activity.records != null && activity.records.size() > 0 ? activity.records.get(i) : Integer.valueOf(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        View view1;
        View view2;
        RecordCallDetailViewHolder holder;
        view1 = view;
        try {
            if (view == null) {
                RecordCallDetailViewHolder recordcalldetailviewholder1 = new RecordCallDetailViewHolder(this);
                view2 = LayoutInflater.from(activity).inflate(R.layout.record_call_detail_listview, null);
                // a failure after inflating still returns the inflated row
                view1 = view2;
                holder = recordcalldetailviewholder1;
                holder.dateView = (TextView)view2.findViewById(R.id.record_call_detail_listviewitem_title);
                holder.iconView = (ImageView)view2.findViewById(R.id.record_call_detail_listview_inout);
                holder.timeView = (TextView)view2.findViewById(R.id.record_call_detail_listview_time);
                holder.statusView = (TextView)view2.findViewById(R.id.record_call_detail_listview_state);
                view2.setTag(holder);
            } else {
                view2 = view;
                holder = (RecordCallDetailViewHolder)view.getTag();
            }
            ((ContentValues)activity.records.get(i)).getAsString("name");
            ((ContentValues)activity.records.get(i)).getAsString("number");
            int j = ((ContentValues)activity.records.get(i)).getAsInteger("type");

            String s = ((ContentValues)activity.records.get(i)).getAsString("ctime");
            holder.timeView.setText(PhoneUtils.formatChineseTime(s));

            String ss = PhoneUtils.formatFriendlyDateOnly(s);
            holder.dateView.setText(ss);

            // The header shows on row 0 and wherever the friendly date differs from the previous
            // row's. For example, with dates Mon, Mon, Tue, only rows 0 and 2 show it, so same-day
            // calls are grouped only when they are adjacent.
            if (i == 0 || !ss.equals(PhoneUtils.formatFriendlyDateOnly(((ContentValues)activity.records.get(i - 1)).getAsString("ctime")))) {
                holder.dateView.setVisibility(View.VISIBLE);
            } else {
                holder.dateView.setVisibility(View.GONE);
            }
            // The label color is reset on every bind, because a recycled row may still carry the
            // color set for a missed call.
            holder.statusView.setTextColor(activity.getResources().getColor(R.color.txt_gray_color));

            // Type 1 is incoming, 2 is outgoing and 3 is missed, and only missed also changes the
            // label color. Any other type keeps the icon and label left from the recycled row.
            if (j == 1) {
                holder.iconView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_call_in));
                holder.statusView.setText("呼入");
            } else if (j == 2) {
                holder.iconView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_call_out));
                holder.statusView.setText("呼出");
            } else if (j == 3) {
                holder.iconView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_call_un_in));
                holder.statusView.setText("未接");
                holder.statusView.setTextColor(-65536);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Falls back to view1, which is the recycled view or the freshly inflated one; it is
            // null only if inflation itself failed.
            view2 = view1;
        }
        return view2;
    }
}
