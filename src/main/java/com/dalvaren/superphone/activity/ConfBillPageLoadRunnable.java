/*
 * Appends one page of records from a CallRecordTask result to the activity's bills and refreshes
 * the list.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.protocol.parse.CallRecordTask;

final class ConfBillPageLoadRunnable implements Runnable {
   
   final ConfBillActivity activity;
   final CallRecordTask result;
   
   ConfBillPageLoadRunnable(ConfBillActivity activity, CallRecordTask result) {
      this.activity = activity;
      this.result = result;
   }
   
   @Override
   public final void run() {
      // Mode 2 finishes loading as complete and shows the all-loaded toast. Any other mode calls
      // finishLoad(false).
      if (this.result.mode != 2) {
         this.activity.finishLoad(false);
      } else {
         this.activity.finishLoad(true);
         this.activity.showToast("记录已全部加载完！");
      }
      this.activity.bills.addAll(this.result.records);
      if (this.activity.billAdapter != null) {
         this.activity.billAdapter.notifyDataSetChanged();
      }
   }
   
}
