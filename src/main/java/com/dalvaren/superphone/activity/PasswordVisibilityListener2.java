/*
 * Click listener that toggles the new-password field between visible and masked text, keeping the
 * state as a "0"/"1" tag on the clicked view and swapping the eye icon.
 */
package com.dalvaren.superphone.activity;

import android.view.View;
import android.widget.ImageView;
import com.dalvaren.superphone.R;

/**
 * 新密码显示/隐藏切换监听器
 *
 */
final class PasswordVisibilityListener2 implements View.OnClickListener {
    final UpdateCodeActivity owner;
    final ImageView eyeIcon;

    PasswordVisibilityListener2(UpdateCodeActivity owner, ImageView eyeIcon) {
        this.owner = owner;
        this.eyeIcon = eyeIcon;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view must carry a tag; "0" means currently masked, and any other value is
        // treated as visible.
        String state = v.getTag().toString();
        if (state.equals("0")) {
            this.eyeIcon.setImageDrawable(this.owner.getResources().getDrawable(R.mipmap.login_icon_eyes_s));
            // Input type 1 is plain text; 129 adds the password variation. The caret is then moved
            // to the end of the text.
            this.owner.newPasswordInput.setInputType(1);
            this.owner.newPasswordInput.setSelection(this.owner.newPasswordInput.getText().toString().length());
            v.setTag("1");
            return;
        }
        this.eyeIcon.setImageDrawable(this.owner.getResources().getDrawable(R.mipmap.login_icon_eyes_n));
        this.owner.newPasswordInput.setInputType(129);
        this.owner.newPasswordInput.setSelection(this.owner.newPasswordInput.getText().toString().length());
        v.setTag("0");
    }
}
