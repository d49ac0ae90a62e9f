/*
 * Loads conference bills from the local database for ConfBillActivity, then calls loadBillDetail
 * with a mode chosen from the key and the query result. The key is the first string argument:
 * empty means an initial load, otherwise it is a start time used as a cursor. The background
 * thread stores the query result in the activity's billItems field, and onPostExecute reads it
 * back from there.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

import com.dalvaren.superphone.db.dbhelper.BillDao;
import com.dalvaren.superphone.protocol.parse.BillItem;

/**
 * Queries BillDao off the UI thread, then decides in onPostExecute which loadBillDetail call, if any,
 * follows.
 */
final class ConfBillLoadTask extends AsyncTask {
   
   final ConfBillActivity activity;
   
   private ConfBillLoadTask(ConfBillActivity activity) {
      this.activity = activity;
   }
   
   ConfBillLoadTask(ConfBillActivity activity, byte b) {
      this(activity);
   }
   
   @Override
   protected final Object doInBackground(Object[] args) {
      String[] params = (String[]) args;
      // An empty key queries with mode 1 and any other key with mode 3. For execute(""), the query
      // runs with mode 1 and the empty string comes back as the result.
      int mode = 3;
      if (params[0].length() <= 0) {
         mode = 1;
      }
      this.activity.billItems = BillDao.queryBills(this.activity, params[0], mode);
      return params[0];
   }
   
   @Override
   protected final void onPostExecute(Object result) {
      String where = (String) result;
      super.onPostExecute(where);
      // With an empty key and no local bills, loadBillDetail runs with mode 1. If local bills exist,
      // they are shown at once and mode 2 follows with the first item's start time.
      if (where.length() <= 0) {
         if (this.activity.billItems == null
               || this.activity.billItems.size() <= 0) {
            this.activity.loadBillDetail("", 1);
         } else {
            this.activity.dismissProgress();
            this.activity.bills = this.activity.billItems;
            if (this.activity.billAdapter != null) {
               this.activity.billList.setEnabled(true);
               this.activity.billAdapter.notifyDataSetChanged();
            }
            String alMax = ((BillItem) this.activity.bills.get(0)).startTime;
            this.activity.loadBillDetail(alMax, 2);
         }
      } else if (this.activity.billItems == null
            || this.activity.billItems.size() <= 0) {
         // With a non-empty key and no local rows, the activity's loading flag decides between
         // mode 3 and mode 4.
         if (this.activity.loading) {
            this.activity.loadBillDetail(where, 3);
         } else {
            this.activity.loadBillDetail(where, 4);
         }
      } else {
         // Here local rows exist for a non-empty key and are appended to the shown list after a
         // one-second sleep.
         try {
            Thread.sleep(1000L);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
         synchronized (this.activity.bills) {
            this.activity.bills.addAll(this.activity.billItems);
         }
         this.activity.finishLoad(false);
         this.activity.billAdapter.notifyDataSetChanged();
      }
   }
   
   @Override
   protected final void onPreExecute() {
      super.onPreExecute();
      // The progress dialog appears only when nothing is shown yet, so loading further pages does
      // not cover an existing list.
      if (this.activity.bills == null
            || this.activity.bills.size() <= 0) {
         this.activity.showProgress("正在获取多人通话记录...");
      }
   }
   
}
