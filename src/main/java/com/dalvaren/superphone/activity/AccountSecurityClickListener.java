/*
 * Routes clicks on the account security screen to AccountSecurityActivity. Three views open
 * another activity by name for a result, each with its own request code, and the back view
 * finishes with a result.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;

final class AccountSecurityClickListener implements View.OnClickListener {
   
   final AccountSecurityActivity activity;
   
   AccountSecurityClickListener(AccountSecurityActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void onClick(View view) {
      switch (view.getId()) {
         case R.id.account_question:
            this.activity.startActivityNamedForResult("QuestionActivity", 10002, null);
            break;
         case R.id.account_email:
            this.activity.startActivityNamedForResult("SafeEmailActivity", 10000, null);
            break;
         case R.id.account_tel:
            // Only the phone entry passes extras, a bundle with type 2; the other two calls pass
            // null.
            Bundle b = new Bundle();
            b.putInt("type", 2);
            this.activity.startActivityNamedForResult("SafeTelActivity", 10001, b);
            break;
         case R.id.top_back:
            this.activity.finishWithResult();
            break;
      }
   }
   
}
