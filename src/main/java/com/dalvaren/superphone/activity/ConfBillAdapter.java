/*
 * Binds ConfBillActivity's bills list to a list view, one BillItem per row, showing name, start
 * time, fee, duration and a count of distinct participants. It reads the activity's bills field
 * directly on every call, so the activity must call notifyDataSetChanged after replacing or
 * changing that list. Row views are reused through a ConfBillViewHolder stored in the view's tag.
 */
package com.dalvaren.superphone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.protocol.parse.BillItem;
import com.dalvaren.superphone.protocol.parse.CallDetail;
import com.dalvaren.superphone.protocol.parse.CallRecordTask;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;
import java.util.Iterator;

final class ConfBillAdapter extends BaseAdapter {
   
   final ConfBillActivity activity;
   
   private ConfBillAdapter(ConfBillActivity activity) {
      this.activity = activity;
   }
   
   /**
    * The byte parameter is ignored; this constructor only delegates to the private one.
    */
   ConfBillAdapter(ConfBillActivity activity, byte b) {
      this(activity);
   }
   
   @Override
   public final int getCount() {
      // A null list counts as empty, so the list view can be attached before any bills are loaded.
      return this.activity.bills == null ? 0 : this.activity.bills.size();
   }
   
   @Override
   public final Object getItem(int position) {
      return this.activity.bills.get(position);
   }
   
   @Override
   public final long getItemId(int position) {
      return position;
   }
   
   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      try {
         ConfBillViewHolder holder;
         // A recycled view already carries its holder in its tag; only a freshly inflated row
         // looks up its child views.
         if (view != null) {
            holder = (ConfBillViewHolder) view.getTag();
         } else {
            holder = new ConfBillViewHolder(this);
            view = LayoutInflater.from(this.activity).inflate(R.layout.conf_bill_listview_item, null);
            holder.nameView = (TextView) view.findViewById(R.id.conf_bill_name);
            holder.startTimeView = (TextView) view.findViewById(R.id.conf_bill_time);
            holder.feeView = (TextView) view.findViewById(R.id.conf_bill_);
            holder.durationView = (TextView) view.findViewById(R.id.conf_bill_durtime);
            holder.participantCountView = (TextView) view.findViewById(R.id.conf_bill_count);
            view.setTag(holder);
         }
         String name = ((BillItem) this.activity.bills.get(position)).name;
         this.activity.bills.get(position);
         String fee = ((BillItem) this.activity.bills.get(position)).bill;
         String duration = ((BillItem) this.activity.bills.get(position)).durTime;
         String startTime = ((BillItem) this.activity.bills.get(position)).startTime;
         // callDetail is parsed again on every bind, only to count participants.
         ArrayList details = CallRecordTask.parseCallDetails(((BillItem) this.activity.bills.get(position)).callDetail);
         // keep one entry per participant number
         ArrayList uniqueDetails = new ArrayList();
         Iterator it = details.iterator();
         // Each detail is kept only if no kept entry has an equal number. For details with numbers
         // A, B, A the kept list holds A and B, so the row shows 2.
         while (it.hasNext()) {
            CallDetail detail = (CallDetail) it.next();
            boolean contains = false;
            Iterator uniqueIt = uniqueDetails.iterator();
            while (uniqueIt.hasNext()) {
               if (((CallDetail) uniqueIt.next()).number.equals(detail.number)) {
                  contains = true;
               }
            }
            if (!contains) {
               uniqueDetails.add(detail);
            }
         }
         int participantCount = uniqueDetails.size();
         holder.participantCountView.setText(participantCount + "方 ");
         holder.nameView.setText(name);
         // Each label is a fixed prefix followed by a value formatted by PhoneUtils, and the fee
         // also gets a currency suffix.
         holder.startTimeView.setText("开始时间：" + PhoneUtils.formatFriendlyDate(startTime));
         holder.feeView.setText("费用：" + PhoneUtils.formatBalance(fee) + "元");
         holder.durationView.setText("通话时长：" + PhoneUtils.formatCallDuration(duration));
      } catch (Exception e) {
         e.printStackTrace();
      }
      return view;
   }
   
}
