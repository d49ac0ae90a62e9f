/*
 * Confirm callback that unlocks the agreement screen: it enables the checkbox and the accept
 * button and switches the button's background to bd_purple.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.ConfirmCallback;

/**
 * 回调 - 允许同意按钮
 *
 */
final class UseAgreementEnableCallback implements ConfirmCallback {
    final UseAgreementActivity owner;

    UseAgreementEnableCallback(UseAgreementActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        this.owner.agreeCheckBox.setEnabled(true);
        this.owner.agreeButton.setEnabled(true);
        this.owner.agreeButton.setBackgroundResource(R.drawable.bd_purple);
    }
}
