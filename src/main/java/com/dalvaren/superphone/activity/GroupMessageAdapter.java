package com.dalvaren.superphone.activity;

import android.content.ContentValues;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvaren.superphone.R;

import java.util.ArrayList;

/**
 * Lists a group's history rows (group_detail ContentValues): time and text.
 */
final class GroupMessageAdapter extends BaseAdapter {

    final GroupDetailActivity activity;
    private ArrayList items;

    GroupMessageAdapter(GroupDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Does not refresh the list; callers must call notifyDataSetChanged afterwards.
     */
    public final void setData(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.group_detail_item_layout, null);
        }
        ContentValues values = (ContentValues) items.get(position);
        ((TextView) convertView.findViewById(R.id.group_detail_item_time)).setText(values.getAsString("ctime"));
        ((TextView) convertView.findViewById(R.id.group_detail_item_content)).setText(values.getAsString("content"));
        return convertView;
    }
}
