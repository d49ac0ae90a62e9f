/*
 * Ends paged loading at the end of the list: it calls finishLoad(true), refreshes the list when
 * the adapter exists and shows a toast saying all records are loaded.
 */
package com.dalvaren.superphone.activity;

final class ConfBillEndOfListRunnable implements Runnable {
   
   final ConfBillActivity activity;
   
   ConfBillEndOfListRunnable(ConfBillActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void run() {
      this.activity.finishLoad(true);
      if (this.activity.billAdapter != null) {
         this.activity.billAdapter.notifyDataSetChanged();
      }
      this.activity.showToast("记录已全部加载完！");
   }
   
}
