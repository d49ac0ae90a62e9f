/*
 * Applies the reply to a current-conference query on the UI thread. The reply's phone field is
 * parsed into the activity's confInfo. Type 2 then starts a new call or takes the no-conference
 * path. Type 1 merges the reply's member into the list and restarts the elapsed-time timer from
 * the saved value. A null reply takes the no-conference path when a fetch was requested and the
 * call state is non-zero; otherwise it shows a failure toast. Counts are refreshed at the end,
 * except on the early-return paths.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.protocol.parse.ContactRecordParser;
import com.dalvaren.superphone.protocol.parse.MemberState;
import com.dalvaren.superphone.protocol.parse.TextParser;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

final class ConfStateLoadRunnable implements Runnable {
    final ConfStateActivity activity;
    final ContactRecordParser confInfo;

    ConfStateLoadRunnable(ConfStateActivity activity, ContactRecordParser confInfo) {
        this.activity = activity;
        this.confInfo = confInfo;
    }

    @Override
    public final void run() {
        try {
            if ((!activity.isFinishing())) {
                activity.dismissProgress();
                if ((confInfo != null)) {
                    int type = confInfo.type;
                    String parames = confInfo.phone;
                    activity.confInfo = new TextParser(parames);
                    // With the super_sure_single_call preference set, type 2 starts a call only
                    // when checkCallState returns 0 and the network check passes. A non-zero call
                    // state closes the screen. Without the preference, type 2 takes the
                    // no-conference path.
                    if (type == 2) {
                        if (PrefsUtil.getBooleanValue(activity, "super_sure_single_call")) {
                            if (PhoneUtils.checkCallState(activity) != 0) {
                                activity.finish();
                                return;
                            } else {
                                if (!activity.checkNetwork()) {
                                    return;
                                }
                                activity.startCall();
                            }
                        } else {
                            activity.onNoConference();
                        }
                    } else if (type == 1) {
                        activity.updateMemberList();
                        if (!((activity.flag3))) {
                            ContactBean bean = confInfo.contact;
                            // The flag stays true only when no current member has the reply's
                            // number, and that is the only case in which the contact is added.
                            boolean bNumberExists = true;
                            for (int i = 0; i < activity.members.size(); i++) {
                                ContactBean contact = activity.members.get(i);
                                if (bean.number.equals(contact.number)) {
                                    bNumberExists = false;
                                    break;
                                }
                            }
                            if (bNumberExists) {
                                // A new member reported as offline is shown as calling instead,
                                // and any other status is kept.
                                bean.contactStatus = ((bean.contactStatus == MemberState.OFFLINE)) ? MemberState.CALLING : (bean.contactStatus);
                                // The host is inserted at index 0 so it heads the list, and other
                                // numbers go to the end.
                                if (bean.number.equals(activity.hostPhone)) {
                                    activity.members.add(0, bean);
                                } else {
                                    activity.members.add(bean);
                                }
                            }
                        } else {
                            activity.showToast("您当前已在会议中！");
                            // When flag3 is set, the list is replaced with the running
                            // conference, starting with this reply's member.
                            activity.members = new ArrayList<>();
                            activity.members.add(confInfo.contact);
                        }
                        if (activity.memberAdapter != null) {
                            activity.memberAdapter.notifyDataSetChanged();
                        }
                        activity.refreshMemberAdapter();
                        // The timer resumes from the count last saved by the tick runnable instead
                        // of starting from zero.
                        activity.startTime = PrefsUtil.getLong2(activity, "superphone_conf_state_curtime");
                        activity.startRefreshTimer();
                    }
                } else if ((((activity.isGetConf)) && PhoneUtils.getCallState2(activity) != 0)) {
                    activity.onNoConference();
                    return;
                } else {
                    activity.showToast("获取当前会议失败！");
                    return;
                }
            }
            activity.refreshCounts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
