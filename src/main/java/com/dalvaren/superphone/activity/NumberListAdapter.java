/*
 * List adapter that shows the owner's numbers list, one row per number, each with an unbind button
 * that reports its number back to the owner through UnbindClickListener. Rows reuse a
 * NumberViewHolder kept in the view tag, and each step catches exceptions and returns whatever
 * view it has so far.
 */
package com.dalvaren.superphone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dalvaren.superphone.R;

import java.io.Serializable;

/**
 * 号码列表适配器
 *
 */
final class NumberListAdapter extends BaseAdapter {
    final UnRegisterSuperNoActivity owner;

    private NumberListAdapter(UnRegisterSuperNoActivity owner2) {
        this.owner = owner2;
    }

    NumberListAdapter(UnRegisterSuperNoActivity unRegisterSuperNoActivity, byte b) {
        this(unRegisterSuperNoActivity);
    }

    @Override
    public final int getCount() {
        // A null list is treated as empty, so the list shows no rows.
        return this.owner.numbers == null ? 0 : this.owner.numbers.size();
    }

    @Override
    public final Object getItem(int position) {
        // With a null or empty list this returns the position boxed as an Integer instead of a
        // number.
        return (this.owner.numbers == null || this.owner.numbers.size() <= 0) ? Integer.valueOf(position) : (Serializable) this.owner.numbers.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View convertView2;
        NumberViewHolder holder;
        if (convertView != null) {
            try {
                // A recycled view whose tag is not a NumberViewHolder is returned untouched.
                holder = (NumberViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
                return convertView;
            }
            convertView2 = convertView;
        } else {
            try {
                holder = new NumberViewHolder(this);
                // Inflated with a null parent, so the item layout's own layout parameters are not
                // applied against the list.
                convertView2 = LayoutInflater.from(this.owner).inflate(R.layout.unregister_listview_item, null);
            } catch (Exception e) {
                e.printStackTrace();
                return convertView;
            }
            try {
                holder.nameView = (TextView) convertView2.findViewById(R.id.unregister_listview_item_number);
                holder.unbindButton = (Button) convertView2.findViewById(R.id.unregister_listview_item_bind);
                convertView2.setTag(holder);
            } catch (Exception e) {
                e.printStackTrace();
                return convertView2;
            }
        }
        try {
            String number = (String) this.owner.numbers.get(position);
            holder.nameView.setText(number);
            // A fresh listener is set on every bind, so a recycled row unbinds the number it shows
            // now and not the one it first showed.
            holder.unbindButton.setOnClickListener(new UnbindClickListener(this, number));
            return convertView2;
        } catch (Exception e) {
            e.printStackTrace();
            return convertView2;
        }
    }
}
