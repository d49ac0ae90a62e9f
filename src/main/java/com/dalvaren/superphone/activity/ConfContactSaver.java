/*
 * Completion callback that stores a finished conference's members. Numbers not yet known are
 * collected into one contact query packet and cached with their names, and then the whole group is
 * saved as a record. Recent records are reloaded only when saving the group reports success.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.model.VoidCallback;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.ContactQueryRequest;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

final class ConfContactSaver implements VoidCallback {
    final ConfStateActivity activity;

    ConfContactSaver(ConfStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        if (((activity.members != null)) && (activity.members.size() > 0)) {
            ContactDao cd = ContactDao.getInstance(activity);
            ArrayList<ContactBean> contacts = new ArrayList<>();
            ContactCache.getInstance(activity);
            for (int i = 0; i < activity.members.size(); i++) {
                String name = activity.members.get(i).name;
                String number = activity.members.get(i).number;
                int viewMode = activity.members.get(i).viewMode;
                // A member qualifies only if its number is all digits, non-empty, not already a
                // stored contact and not the host's number, and its viewMode is 0.
                if ((PhoneUtils.isDigits(number) && ((viewMode == 0) && !number.equals("") && !cd.containsNumber(number) && !number.equals(activity.hostPhone)))) {
                    ContactBean curContact = activity.members.get(i);
                    // An empty name falls back to the number for the cache entry and the bean.
                    if (name.equals("")) {
                        name = curContact.name = number;
                    }
                    // A name longer than 20 characters is cut to 20 on the bean. The cache entry
                    // below still uses the full name held in the local variable.
                    if (name.length() > 20) {
                        curContact.name = name.substring(0, 20);
                    }
                    contacts.add(curContact);
                    // Each qualifying number is cached under itself as a pair of name and empty
                    // string.
                    ContactCache.loadPhoneInfo(false).put(number, new String[]{name, ""});
                }
            }
            // No packet is sent when every member was filtered out.
            if (contacts.size() > 0) {
                ContactQueryRequest request = new ContactQueryRequest(contacts);
                PacketManager.getInstance().sendPacket(request.build());
            }
        }
        RecordDao.getInstance(activity);
        // The group is saved even when members is null or empty, and only saveGroup's boolean
        // decides the reload.
        boolean b = RecordDao.saveGroup(activity.confId, activity.confName, activity.members, activity.myPhone);
        if (((b))) {
            RecordDao.loadRecentRecords(true);
        }
    }
}
