/*
 * Handles the registration screen's buttons: back, opening the super-number dialog, and
 * submitting. Submitting checks the inputs in a fixed order and shows one toast for the first
 * check that fails. Only when every check passes does it start a RegisterTask with the super
 * number and password. Closing the dialog copies the chosen number back into the field.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.SuperNumberDialog;
import com.dalvaren.superphone.util.PhoneUtils;

final class RegisterClickListener implements View.OnClickListener {
  final RegisterActivity activity;

  RegisterClickListener(RegisterActivity activity) {
    super();
    this.activity = activity;
  }

  public final void onClick(View view) {
    String superNo;
    String password;
    String confirmPassword;
    switch (view.getId()) {
      case R.id.register_btn:
        // If the network check fails, the click does nothing more.
        if (!activity.checkNetwork()) {
          return;
        }
        superNo = activity.superNoEdit.getText().toString().trim();
        password = activity.passwordEdit.getText().toString().trim();
        confirmPassword = activity.confirmEdit.getText().toString().trim();
        // Checks run in this order: super number present, password present, at least 6 characters,
        // confirmation present, the two equal, then PhoneUtils.isValidPassword. For example,
        // "abc12" stops at the length check even if the confirmation differs.
        if (superNo != null && superNo.length() > 0) {
          if (password != null && password.length() > 0) {
            if (password.length() < 6) {
              activity.showToast("输入的登录密码不能小于6位");
              return;
            }
            if (confirmPassword != null && confirmPassword.length() > 0) {
              if (!password.equals(confirmPassword)) {
                activity.showToast("重复输入密码不一致");
                return;
              }
              if (!PhoneUtils.isValidPassword(password)) {
                activity.showToast("请输入6~16位由字母，数字或特殊字符组成的混合密码");
                return;
              }
              // The task is kept on the activity. The super number goes in as args[0] and the
              // password as args[1].
              activity.registerTask = new RegisterTask(activity);
              activity.registerTask.execute(new String[]{superNo, password});
              return;
            }
            activity.showToast("请重复输入您的登录密码");
            return;
          }
          activity.showToast("请输入您的登录密码");
          return;
        }
        activity.showToast("请获取超号");
        break;
      case R.id.top_back:
        activity.finish();
        break;
      case R.id.edit_layout_get:
        activity.superNoEdit.requestFocus();
        SuperNumberDialog dialog3 = new SuperNumberDialog(activity);
        // The dialog can't be dismissed by touching outside or pressing back, so the listener runs
        // only once the user closes it from its own controls.
        dialog3.setCanceledOnTouchOutside(false);
        dialog3.setCancelable(false);
        dialog3.show();
        dialog3.setOnDismissListener(new HoldNumberDismissListener(this));
        break;
    }
  }
}
