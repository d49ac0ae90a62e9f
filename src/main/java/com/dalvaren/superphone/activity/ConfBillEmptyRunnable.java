/*
 * Handles a load that found no bills: it hides the progress indicator, refreshes the list if an
 * adapter exists and shows a toast saying there are no records.
 */
package com.dalvaren.superphone.activity;

final class ConfBillEmptyRunnable implements Runnable {
   
   final ConfBillActivity activity;
   
   ConfBillEmptyRunnable(ConfBillActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void run() {
      this.activity.dismissProgress();
      if (this.activity.billAdapter != null) {
         this.activity.billAdapter.notifyDataSetChanged();
      }
      this.activity.showToast("没有记录！");
   }
   
}
