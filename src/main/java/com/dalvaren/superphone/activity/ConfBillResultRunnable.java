/*
 * Applies a CallRecordTask result to ConfBillActivity. The result's mode and the activity's
 * hasMore flag choose between appending a page, requesting the next one, or prepending newer bills
 * from the local database.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.BillDao;
import com.dalvaren.superphone.protocol.parse.BillItem;
import com.dalvaren.superphone.protocol.parse.CallRecordTask;

import java.util.ArrayList;

final class ConfBillResultRunnable implements Runnable {
   
   final ConfBillActivity activity;
   final CallRecordTask result;
   
   ConfBillResultRunnable(ConfBillActivity activity, CallRecordTask result) {
      this.activity = activity;
      this.result = result;
   }
   
   @Override
   public final void run() {
      String firstStartTime;
      ArrayList records;
      String lastStartTime;
      if (this.result.mode != 2) {
         // With hasMore set, the records are appended as a further page. Otherwise the last
         // record's start time, if non-empty, becomes the cursor for a mode-3 loadBillDetail call,
         // and nothing is shown yet.
         if (this.activity.hasMore) {
            this.activity.finishLoad(false);
            this.activity.bills.addAll(this.result.records);
            if (this.activity.billAdapter != null) {
               this.activity.billAdapter.notifyDataSetChanged();
            }
         } else {
            // The last element is read directly, so an empty records list throws
            // IndexOutOfBoundsException here.
            lastStartTime = ((BillItem) this.result.records.get(this.result.records.size() - 1)).startTime;
            if (lastStartTime != null
                  && lastStartTime.length() > 0) {
               this.activity.loadBillDetail(lastStartTime, 3);
            }
         }
      } else {
         if (this.activity.hasMore) {
            this.activity.finishLoad(true);
            this.activity.bills.addAll(this.result.records);
            if (this.activity.billAdapter != null) {
               this.activity.billAdapter.notifyDataSetChanged();
            }
            this.activity.showToast("记录已全部加载完！");
         } else {
            // The top bill's start time is the cursor for a mode-2 BillDao query run on this
            // thread, and the returned rows go in front of the current list.
            firstStartTime = ((BillItem) this.activity.bills.get(0)).startTime;
            records = BillDao.queryBills(this.activity, firstStartTime, 2);
            this.activity.bills.addAll(0, records);
            if (this.activity.billAdapter != null) {
               this.activity.billAdapter.notifyDataSetChanged();
            }
            this.activity.showToast("更新记录完成！");
         }
      }
   }
   
}
