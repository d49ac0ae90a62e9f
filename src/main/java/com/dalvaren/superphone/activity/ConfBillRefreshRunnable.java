/*
 * Replaces the whole bill list with a CallRecordTask's records after a refresh, dismissing
 * progress and re-enabling the list view.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.protocol.parse.CallRecordTask;

final class ConfBillRefreshRunnable implements Runnable {
   
   final ConfBillActivity activity;
   final CallRecordTask result;
   
   ConfBillRefreshRunnable(ConfBillActivity activity, CallRecordTask result) {
      this.activity = activity;
      this.result = result;
   }
   
   @Override
   public final void run() {
      // Everything, including replacing bills, is skipped while no adapter exists.
      if (this.activity.billAdapter != null) {
         this.activity.dismissProgress();
         this.activity.bills = this.result.records;
         this.activity.billList.setEnabled(true);
         this.activity.billAdapter.notifyDataSetChanged();
      }
   }
   
}
