/*
 * Shows or hides the registration password field, driven by the button's tag. Tag "0" switches to
 * visible text with the selected eye icon and sets the tag to "1". Any other tag switches back to
 * a password field with the normal icon and sets the tag to "0".
 */
package com.dalvaren.superphone.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import com.dalvaren.superphone.R;

final class PasswordToggleListener implements View.OnClickListener {
  final ImageView toggleIcon;
  final RegisterActivity activity;

  PasswordToggleListener(RegisterActivity activity, ImageView toggleIcon) {
    super();
    this.activity = activity;
    this.toggleIcon = toggleIcon;
  }

  public final void onClick(View button) {
    // The tag must be non-null before the first click, because toString is called on it directly.
    String flag = button.getTag().toString();

    if (flag.equals("0")) {
      Drawable eyeIcon = activity.getResources().getDrawable(R.mipmap.login_icon_eyes_s);
      toggleIcon.setImageDrawable(eyeIcon);
      activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
      Editable etext = activity.passwordEdit.getText();
      int position = etext.toString().length();
      activity.passwordEdit.setSelection(position);
      button.setTag("1");
    } else {
      Drawable eyeIcon = activity.getResources().getDrawable(R.mipmap.login_icon_eyes_n);
      toggleIcon.setImageDrawable(eyeIcon);
      activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      Editable etext = activity.passwordEdit.getText();
      int position = etext.toString().length();
      // Moves the caret to the end of the text after the input type changes.
      activity.passwordEdit.setSelection(position);

      button.setTag("0");
    }
  }
}
