package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;

/**
 * Handles only the back button; clicks from any other view id are ignored.
 */
final class ConfBillClickListener implements View.OnClickListener {
   
   final ConfBillActivity activity;
   
   ConfBillClickListener(ConfBillActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void onClick(View view) {
      switch (view.getId()) {
         case R.id.confbill_back:
            this.activity.finish();
            break;
      }
   }
   
}
