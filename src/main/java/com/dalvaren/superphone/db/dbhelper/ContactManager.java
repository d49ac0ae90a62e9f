/*
 * Keeps one process-wide cache of phone contacts read from the Android contacts provider and
 * searches it. getInstance must run first, because it is the only place the context used for the
 * query is stored. loadContacts(true) turns each phone row into a ContactBean with a normalized
 * number, an uppercase pinyin sort key, its T9 key and first letter, then sorts by that key;
 * searchContacts filters the cache, loading it if it is empty.
 */
package com.dalvaren.superphone.db.dbhelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * 联系人加载管理类
 */

public final class ContactManager {

	private static Context appContext = null;
	private static ContactManager instance = null;

	/**
	 * Shared by all static methods; loadContacts returns this same list object, so clearCache also
	 * empties any list a caller got from it.
	 */
	private static ArrayList contactCache = new ArrayList();

	public static Comparator nameComparator = new ContactNameComparator();

	private ContactManager() {

	}

	public static synchronized ContactManager getInstance(Context context) {
		if (instance == null) {
			// Only the first caller's context is kept; later calls get the existing instance and
			// their context is ignored.
			appContext = context;
			instance = new ContactManager();
		}
		return instance;
	}

	/**
	 * 搜索联系人
	 */
	public static ArrayList searchContacts(String key) {
		ArrayList list = new ArrayList();
		ContactBean chatPerson;

		if (contactCache == null || contactCache.size() <= 0) {
			contactCache = loadContacts(true);
		}

		if (contactCache != null && contactCache.size() > 0) {
			Iterator iterator = contactCache.iterator();

			while (iterator.hasNext()) {

				chatPerson = (ContactBean) iterator.next();
				String name = chatPerson.name;
				if (name == null) {
					name = "";
				}
				String number = chatPerson.number;
				if (number == null) {
					number = "";
				}
				String sortKey = chatPerson.sortKey.replace(";", "");
				if (sortKey == null) {
					sortKey = "";
				}
				// Matches by substring: the key as typed against name and number, and upper-cased
				// against the sort key with ';' removed, so a sort key "AB;CD" becomes "ABCD" and
				// matches the key "bc".
				if (name.contains(key) || number.contains(key) || sortKey.contains(key.toUpperCase())) {
					list.add(chatPerson);
				}
			}
		}
		return list;
	}

	/**
	 * 读取联系人信息 所有联系人
	 */
	@SuppressLint("InlinedApi")
	public static ArrayList loadContacts(boolean isUpdateCache) {
		// With false the current cache is returned as it is, with no query.
		if (isUpdateCache) {
			ArrayList localList = new ArrayList();
			Cursor numberCursor = null;

			try {
				Uri number = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
				String[] projectionNum = new String[] { 
						ContactsContract.CommonDataKinds.Phone._ID,
						ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, 
						ContactsContract.CommonDataKinds.Phone.NUMBER,
						"sort_key", 
						android.provider.ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID };
				// The provider orders by its own sort_key column, but the list is re-sorted below
				// by the computed pinyin key, which sets the final order.
				numberCursor = appContext.getContentResolver().query(number, projectionNum, null, null,
						"sort_key asc");
				if (numberCursor.moveToFirst()) {
					do {
						ContactBean contact = new ContactBean();

						contact.id = numberCursor.getString(0);
						String name = numberCursor.getString(1);
						contact.name = name == null ? "" : name;

						String numberStr = numberCursor.getString(2);
						if (numberStr == null) {
							numberStr = "";
						}
						contact.number = PhoneUtils.normalizePhoneNumber(numberStr);
						String sortKey = PhoneUtils.toPinyinUpper(name);
						contact.sortKey = sortKey;
						contact.subtitle = PhoneUtils.toT9Key(sortKey);
						contact.firstLetter = PhoneUtils.getFirstLetter(sortKey);
						contact.userId = numberCursor.getString(4);
						localList.add(contact);
					} while (numberCursor.moveToNext());
				}
				Collections.sort(localList, nameComparator);
				// The cache is replaced only after every row is read and sorted; if any step
				// throws, the trace is printed and the previous cache is returned.
				contactCache = localList;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			finally {
				if(numberCursor != null) {
					numberCursor.close();
				}
			}
		}
		return contactCache;
	}

	/**
	 * 清空加载过的联系人缓存
	 */
	public static void clearCache() {
		if (contactCache != null) {
			contactCache.clear();
		}
	}

}
