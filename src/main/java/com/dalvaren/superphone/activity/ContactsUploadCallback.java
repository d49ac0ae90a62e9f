package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.model.VoidCallback;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.ContactQueryRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

/**
 * After the circle conference started, sends its new numbers to the contact query and saves the
 * conference as a group record.
 */
final class ContactsUploadCallback implements VoidCallback {
    final CircleConfStateActivity activity;

    ContactsUploadCallback(CircleConfStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        String hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
        ArrayList members = activity.memberList != null ? activity.memberList : activity.contacts;
        if (members != null && members.size() > 0) {
            ContactDao cd = ContactDao.getInstance(activity);
            ArrayList<ContactBean> newContacts = new ArrayList<ContactBean>();
            ContactCache.getInstance(activity);
            for (int i = 0; i < members.size(); i++) {
                ContactBean bean = (ContactBean) members.get(i);
                String name = bean.name;
                String number = bean.number;
                if (PhoneUtils.isDigits(number) && bean.viewMode == 0 && !number.equals("")
                        && !cd.containsNumber(number) && !number.equals(hostPhone)) {
                    if (name.equals("")) {
                        name = bean.name = number;
                    }
                    if (name.length() > 20) {
                        bean.name = name.substring(0, 20);
                    }
                    newContacts.add(bean);
                    ContactCache.loadPhoneInfo(false).put(number, new String[]{name, ""});
                }
            }
            if (newContacts.size() > 0) {
                PacketManager.getInstance().sendPacket(new ContactQueryRequest(newContacts).build());
            }
        }
        RecordDao.getInstance(activity);
        if (RecordDao.saveGroup(activity.groupId, activity.groupName, members,
                PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone"))) {
            RecordDao.loadRecentRecords(true);
        }
    }
}
