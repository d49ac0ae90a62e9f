/*
 * Accept button handler: if the checkbox is not ticked, it only shows a toast; otherwise it
 * records the agreement, saves "super_use_agreement" as true, opens MainActivity and finishes.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.util.PrefsUtil;

/**
 * 同意按钮点击监听器
 *
 */
final class UseAgreementAcceptListener implements View.OnClickListener {
    final UseAgreementActivity owner;

    UseAgreementAcceptListener(UseAgreementActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (!this.owner.agreeCheckBox.isChecked()) {
            this.owner.showToast("同意星桥通使用协议，才能进行下一步！");
            return;
        }
        // Both records are written before MainActivity starts.
        UseAgreementActivity.recordAgreement(this.owner);
        PrefsUtil.saveBoolean(this.owner, "super_use_agreement", Boolean.valueOf(true));
        this.owner.startActivityNamed("MainActivity", (Bundle) null);
        this.owner.finish();
    }
}
