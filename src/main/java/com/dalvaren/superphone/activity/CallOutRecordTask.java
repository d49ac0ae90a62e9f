/*
 * Runs when the call-out flow completes, to remember the callee and log the call. If the callee
 * number is non-empty, passes the digit check and is not yet in the contact store, it builds a
 * contact, caches its name and sends a contact query packet. It then writes a call record and
 * reloads recent records. Any exception is logged and swallowed, so a failure in the contact step
 * also skips the record.
 */
package com.dalvaren.superphone.activity;

import android.content.ContentValues;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.model.VoidCallback;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.ContactQueryRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

final class CallOutRecordTask implements VoidCallback {
	final CallOutActivity activity;

	CallOutRecordTask(CallOutActivity calloutactivity) {
		super();
		activity = calloutactivity;
	}

	public final void onComplete() {
		try {
			if (activity.calleeNumber != null && !activity.calleeNumber.equals("") && PhoneUtils.isDigits(activity.calleeNumber)) {
				ContactCache.getInstance(activity);
				if (!ContactDao.getInstance(activity).containsNumber(activity.calleeNumber)) {
					ContactBean contactbean = new ContactBean();
					contactbean.name = activity.calleeName;
					// An empty callee name is replaced by the number on the activity itself, so
					// the record saved below also shows the number.
					if (activity.calleeName.equals("")) {
						activity.calleeName = activity.calleeNumber;
						contactbean.name = activity.calleeName;
					}
					// Names longer than 20 characters are cut to their first 20 for the contact
					// only, while the record keeps the full name; a 25-character name keeps
					// characters 0 to 19.
					if (activity.calleeName.length() > 20) {
						contactbean.name = activity.calleeName.substring(0, 20);
					}
					contactbean.number = activity.calleeNumber;
					// The cache maps the number to the possibly shortened name and an empty second
					// field before the server query is sent.
					ContactCache.loadPhoneInfo(false).put(activity.calleeNumber, new String[] { contactbean.name, "" });
					ContactQueryRequest contactqueryrequest = new ContactQueryRequest(contactbean);
					PacketManager.getInstance().sendPacket(contactqueryrequest.build());
				}
			}
			RecordDao.getInstance(activity);
			new ContentValues();
			ContentValues contentvalue2 = new ContentValues();
			// Each record gets a freshly generated id, an empty recordid and the stored user id,
			// and the type and status fields are fixed values.
			contentvalue2.put("id", PhoneUtils.generateUuid());
			contentvalue2.put("recordid", "");
			contentvalue2.put("userid", PrefsUtil.getString2(SuperApplication.getInstance(), "superphone"));
			contentvalue2.put("recordtype", Integer.valueOf(3));
			contentvalue2.put("type", Integer.valueOf(2));
			contentvalue2.put("status", Integer.valueOf(1));
			contentvalue2.put("name", activity.calleeName);
			contentvalue2.put("number", activity.calleeNumber);
			contentvalue2.put("content", "");
			contentvalue2.put("ctime", PhoneUtils.getCurrentTime());
			CallOutActivity calloutactivity1 = activity;
			ContentValues contentvalue1 = contentvalue2;
			RecordDao.saveDetail(calloutactivity1, contentvalue1, false);
			RecordDao.loadRecentRecords(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
