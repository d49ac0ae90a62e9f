/*
 * Adapter that always shows ten rows of the bill row layout and has no backing data, since getItem
 * returns null and every id is 0. A fresh row is inflated and tagged with a ParentRef holder,
 * while a recycled row is returned as it was passed in.
 */
package com.dalvaren.superphone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.dalvaren.superphone.R;

final class BillListAdapter extends BaseAdapter {
    final BillActivity activity;

    private BillListAdapter(BillActivity billActivity) {
        this.activity = billActivity;
    }

    /**
     * The byte argument is ignored, and this constructor only forwards to the private one.
     */
    BillListAdapter(BillActivity billActivity, byte ignored) {
        this(billActivity);
    }

    public final Object getItem(int i) {
        return null;
    }

    public final long getItemId(int i) {
        return 0;
    }

    public final int getCount() {
        return 10;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        ParentRef viewHolder;
        try {
            // Inflation runs only when there is no row to reuse, and the tag set here is what a
            // reused row carries later.
            if (view == null) {
                viewHolder = new ParentRef(this);
                view = LayoutInflater.from(this.activity).inflate(R.layout.bill_listview_item, null);
                view.setTag(viewHolder);
            } else {
                view.getTag();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
