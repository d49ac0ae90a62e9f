/*
 * Routes clicks on the user screen's menu by view id: back finishes with a result, and the other
 * rows open the photo, password, notification or UnRegisterSuperNoActivity screens; unknown ids
 * are ignored.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;

/**
 * 菜单项点击监听器
 *
 */
final class UserMenuClickListener implements View.OnClickListener {
    final UserActivity owner;

    UserMenuClickListener(UserActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.top_back:
                this.owner.finishWithResult();
                return;
            case R.id.set_user_layout:
                bundle = new Bundle();
                // Type 2 and request code 10001 are passed to PhotoActivity; the owner must match
                // 10001 when it handles the result.
                bundle.putInt("type", 2);
                this.owner.startActivityNamedForResult("PhotoActivity", 10001, bundle);
                return;
            case R.id.editcode_layout:
                // These screens are opened without extras and without expecting a result.
                this.owner.startActivityNamed("UpdateCodeActivity", (Bundle) null);
                return;
            case R.id.newsset_layout:
                this.owner.startActivityNamed("SetNotifyActivity", (Bundle) null);
                return;
            case R.id.superno_layout:
                this.owner.startActivityNamed("UnRegisterSuperNoActivity", (Bundle) null);
                return;
            default:
                return;
        }
    }
}
