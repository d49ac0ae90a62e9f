/*
 * Inserts newly fetched records at the top of the bill list, keeping their order. It then resets
 * the list, refreshes the adapter if present and shows a toast saying the update is done; bills
 * must be non-null first.
 */
package com.dalvaren.superphone.activity;

import java.util.ArrayList;

final class ConfBillPrependRunnable implements Runnable {
   
   final ConfBillActivity activity;
   final ArrayList records;
   
   ConfBillPrependRunnable(ConfBillActivity activity, ArrayList records) {
      this.activity = activity;
      this.records = records;
   }
   
   @Override
   public final void run() {
      this.activity.bills.addAll(0, this.records);
      this.activity.resetList();
      if (this.activity.billAdapter != null) {
         this.activity.billAdapter.notifyDataSetChanged();
      }
      this.activity.showToast("更新记录完成！");
   }
   
}
