/*
 * Binds ConfBillDetailActivity's details list of CallDetail entries to a list view, one row per
 * call leg. Each row shows a contact name looked up by number through the activity's dbHelper,
 * falling back to the raw number, plus start time, fee and duration. It also measures the row and
 * writes its height and a 17dp offset into the activity's start and count fields. The row's
 * divider is then sized from those fields, so the first row's divider starts lower and is shorter.
 */
package com.dalvaren.superphone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.protocol.parse.CallDetail;
import com.dalvaren.superphone.util.PhoneUtils;

final class ConfBillDetailAdapter extends BaseAdapter {
   
   final ConfBillDetailActivity activity;
   
   private ConfBillDetailAdapter(ConfBillDetailActivity activity) {
      this.activity = activity;
   }
   
   /**
    * The byte parameter is ignored; this constructor only delegates to the private one.
    */
   ConfBillDetailAdapter(ConfBillDetailActivity activity, byte b) {
      this(activity);
   }
   
   @Override
   public final int getCount() {
      return this.activity.details == null ? 0 : this.activity.details.size();
   }
   
   @Override
   public final Object getItem(int position) {
      // A null or empty list returns the position boxed as an Integer instead of throwing, while
      // getView still indexes details directly.
      if (this.activity.details == null || this.activity.details.size() <= 0) {
         return Integer.valueOf(position);
      }
      return this.activity.details.get(position);
   }
   
   @Override
   public final long getItemId(int position) {
      return position;
   }
   
   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      try {
         ConfBillDetailViewHolder holder;
         if (view != null) {
            holder = (ConfBillDetailViewHolder) view.getTag();
         } else {
            holder = new ConfBillDetailViewHolder(this);
            view = LayoutInflater.from(this.activity).inflate(R.layout.conf_bill_detail_listview_item, null);
            holder.nameView = (TextView) view.findViewById(R.id.conf_bill_detail_title);
            // numberView is bound to the view whose id is conf_bill_time.
            holder.numberView = (TextView) view.findViewById(R.id.conf_bill_time);
            holder.feeView = (TextView) view.findViewById(R.id.conf_bill_);
            holder.durationView = (TextView) view.findViewById(R.id.conf_bill_durtime);
            holder.dividerView = (View) view.findViewById(R.id.conf_bill_detail_line);
            holder.labelView = (TextView) view.findViewById(R.id.conf_bill_detail_type);
            holder.startTimeView = (TextView) view.findViewById(R.id.conf_bill_detail_left);
            view.setTag(holder);
         }
         String number = ((CallDetail) this.activity.details.get(position)).number;
         String fee = ((CallDetail) this.activity.details.get(position)).fee;
         String duration = ((CallDetail) this.activity.details.get(position)).duration;
         String startTime = ((CallDetail) this.activity.details.get(position)).startTime;
         String name = number;
         // loadPhoneInfo(false) is called twice, once to test for the number and once to read it.
         // The name is the first element of the stored String array.
         if (this.activity.dbHelper.loadPhoneInfo(false).containsKey(number)) {
            name = ((String[]) this.activity.dbHelper.loadPhoneInfo(false).get(number))[0];
         }
         holder.nameView.setText(name);
         holder.numberView.setText(number);
         holder.startTimeView.setText(PhoneUtils.extractTime(startTime));
         // a negative fee is shown as the amount saved
         if (fee.startsWith("-")) {
            holder.feeView.setText("节省费用：" + PhoneUtils.formatBalance(fee.replaceFirst("-", "")) + "元");
         } else {
            holder.feeView.setText("费用：" + PhoneUtils.formatBalance(fee) + "元");
         }
         holder.durationView.setText("通话时长：" + PhoneUtils.formatCallDuration(duration));
         // Both specs have size 0 and mode 0, which is UNSPECIFIED, so the measured height is the
         // row's natural height.
         view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
         this.activity.start = view.getMeasuredHeight();
         this.activity.count = PhoneUtils.dpToPx(this.activity, 17.0F);
         RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.dividerView.getLayoutParams();
         // The first row's divider is pushed down 17dp and shortened by the same amount. For a
         // 60px row where 17dp is 34px, it starts at 34px and is 26px tall; every later row gets a
         // full 60px divider from the top.
         if (position == 0) {
            lp.setMargins(lp.leftMargin, this.activity.count, lp.rightMargin, lp.bottomMargin);
            lp.height = this.activity.start - PhoneUtils.dpToPx(this.activity, 17.0F);
         } else {
            lp.setMargins(lp.leftMargin, 0, lp.rightMargin, lp.bottomMargin);
            lp.height = this.activity.start;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return view;
   }
   
}
