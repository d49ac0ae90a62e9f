/*
 * Toggles whether the registration screen's confirm-password field shows its text, using the
 * clicked view's tag as the state: "0" means hidden and "1" means shown. Each click changes the
 * eye icon, the input type and the tag together, so the three stay in step.
 */
package com.dalvaren.superphone.activity;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import com.dalvaren.superphone.R;

final class ConfirmPasswordToggleListener implements View.OnClickListener {
  final ImageView toggleIcon;
  final RegisterActivity activity;

  ConfirmPasswordToggleListener(RegisterActivity activity, ImageView toggleIcon) {
    super();
    this.activity = activity;
    this.toggleIcon = toggleIcon;
  }

  public final void onClick(View p1) {
    Object tag = p1.getTag();
    // The tag must be set before the first click, and any value other than "0" is treated as the
    // shown state.
    String flag = tag.toString();
    if (flag.equals("0")) {
      Resources resources = activity.getResources();
      Drawable eyeIcon = resources
          .getDrawable(R.mipmap.login_icon_eyes_s);
      toggleIcon.setImageDrawable(eyeIcon);
      // The plain text class without the password variation shows the characters.
      activity.confirmEdit.setInputType(InputType.TYPE_CLASS_TEXT);
      Editable etext = activity.confirmEdit.getText();
      int position = etext.toString().length();
      // Moves the caret to the end of the text after the input type changes.
      activity.confirmEdit.setSelection(position);
      p1.setTag("1");
    } else {
      Resources resources = activity.getResources();
      Drawable eyeIcon = resources
          .getDrawable(R.mipmap.login_icon_eyes_n);
      toggleIcon.setImageDrawable(eyeIcon);
      activity.confirmEdit
          .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      Editable etext = activity.confirmEdit.getText();
      int position = etext.toString().length();
      activity.confirmEdit.setSelection(position);

      p1.setTag("0");
    }
  }
}
