/*
 * Holds the child views of one conference bill detail row, so ConfBillDetailAdapter can rebind a
 * recycled row without looking them up again.
 */
package com.dalvaren.superphone.activity;

import android.view.View;
import android.widget.TextView;

final class ConfBillDetailViewHolder {
   
   final ConfBillDetailAdapter adapter;
   TextView nameView;
   TextView numberView;
   TextView feeView;
   TextView durationView;
   TextView startTimeView;
   TextView labelView;
   View dividerView;
   
   ConfBillDetailViewHolder(ConfBillDetailAdapter adapter) {
      this.adapter = adapter;
   }
   
}
