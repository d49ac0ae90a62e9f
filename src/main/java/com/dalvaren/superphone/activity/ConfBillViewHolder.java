/*
 * Caches the five text views of one conference bill row; ConfBillAdapter fills them when it
 * inflates a row and reuses them when the row is recycled.
 */
package com.dalvaren.superphone.activity;

import android.widget.TextView;

final class ConfBillViewHolder {
   
   final ConfBillAdapter adapter;
   TextView nameView;
   TextView startTimeView;
   TextView feeView;
   TextView durationView;
   TextView participantCountView;
   
   ConfBillViewHolder(ConfBillAdapter adapter) {
      this.adapter = adapter;
   }
   
}
