/*
 * Finishes ConfBillDetailActivity when its back view is clicked; any other view id falls through
 * the switch and does nothing.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;

final class ConfBillDetailClickListener implements View.OnClickListener {
   
   final ConfBillDetailActivity activity;
   
   ConfBillDetailClickListener(ConfBillDetailActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void onClick(View view) {
      switch (view.getId()) {
         case R.id.conf_bill_detail_back:
            this.activity.finish();
            break;
      }
   }
   
}
