package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.protocol.parse.ContactRecordParser;
import com.dalvaren.superphone.protocol.parse.MemberState;
import com.dalvaren.superphone.protocol.parse.TextParser;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * Applies a reply of the conference query (3018) to the circle: type 2 (none running) places the
 * call, type 1 gives one member of the running conference.
 */
final class ConfInfoRunnable implements Runnable {
    final CircleConfStateActivity activity;
    final ContactRecordParser confInfo;

    ConfInfoRunnable(CircleConfStateActivity activity, ContactRecordParser confInfo) {
        this.activity = activity;
        this.confInfo = confInfo;
    }

    @Override
    public final void run() {
        try {
            if (activity.isFinishing()) {
                return;
            }
            activity.dismissProgress();
            if (confInfo == null) {
                if (activity.getConf && PhoneUtils.getCallState2(activity) != 0) {
                    CircleConfStateActivity.closeWithoutConference(activity);
                } else {
                    activity.showToast("获取当前会议失败！");
                }
                return;
            }
            activity.conference = new TextParser(confInfo.phone);
            if (confInfo.type == 2) {
                if (PrefsUtil.getBooleanValue(activity, "super_sure_single_call")) {
                    if (PhoneUtils.checkCallState(activity) != 0) {
                        activity.finish();
                        return;
                    }
                    if (!activity.checkNetwork()) {
                        return;
                    }
                    CircleConfStateActivity.callMembers(activity);
                } else {
                    CircleConfStateActivity.closeWithoutConference(activity);
                }
            } else if (confInfo.type == 1) {
                CircleConfStateActivity.setInviting(activity);
                ContactBean bean = confInfo.contact;
                if (bean.contactStatus == MemberState.OFFLINE) {
                    bean.contactStatus = MemberState.CALLING;
                }
                if (activity.ready) {
                    // The first reply replaces the list with the running conference.
                    activity.showToast("您当前已在会议中！");
                    activity.contacts = new ArrayList();
                }
                boolean known = false;
                for (int i = 0; i < activity.contacts.size(); i++) {
                    if (bean.number.equals(((ContactBean) activity.contacts.get(i)).number)) {
                        known = true;
                        break;
                    }
                }
                if (!known) {
                    if (bean.number.equals(PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone"))) {
                        bean.name = "我";
                        activity.contacts.add(0, bean);
                    } else {
                        activity.contacts.add(bean);
                    }
                }
                CircleConfStateActivity.clearReady(activity);
            }
            activity.refreshCounts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
