package com.dalvaren.superphone.activity;

/**
 * Used once every record is loaded. finishLoad gets true here, where the paging path passes false.
 */
final class ConfBillAllLoadedRunnable implements Runnable {
   
   final ConfBillActivity activity;
   
   ConfBillAllLoadedRunnable(ConfBillActivity activity) {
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
