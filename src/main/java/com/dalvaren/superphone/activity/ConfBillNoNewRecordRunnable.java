/*
 * Handles a refresh that returned nothing new: it calls resetList, refreshes the list if the
 * adapter exists and shows a toast saying there are no new records.
 */
package com.dalvaren.superphone.activity;

final class ConfBillNoNewRecordRunnable implements Runnable {
   
   final ConfBillActivity activity;
   
   ConfBillNoNewRecordRunnable(ConfBillActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void run() {
      this.activity.resetList();
      if (this.activity.billAdapter != null) {
         this.activity.billAdapter.notifyDataSetChanged();
      }
      this.activity.showToast("没有最新记录！");
   }
   
}
