/*
 * Keeps two static in-memory lookups. phoneInfoMap maps a phone number or group id to a {name,
 * image} String pair, and contactMap maps a number to its ContactBean. getInstance stores the
 * Context that loadPhoneInfo and loadContacts later pass to the DAOs, so it must run before either
 * rebuild. A rebuild merges sources in a fixed order (the host user, ContactDao contacts,
 * ContactManager contacts, then groups) and keeps the first entry seen for each key. The set,
 * update and remove methods edit phoneInfoMap in place.
 */
package com.dalvaren.superphone.db.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ContactCache {
    /**
     * Set only by the first getInstance call; Contexts passed to later calls are ignored.
     */
    private static Context context = null;
    /**
     * Each value is a String[2]: index 0 holds the name, index 1 the image path.
     */
    private static HashMap phoneInfoMap = new HashMap();
    /**
     * Insertion order is kept, so iteration follows the order of the contact sources.
     */
    private static LinkedHashMap contactMap = new LinkedHashMap();
    private static ContactCache instance = null;

    private ContactCache() {
    }

    /**
     * synchronized covers only instance creation; the static map methods are not synchronized.
     */
    public static synchronized ContactCache getInstance(Context context) {
        if (instance == null) {
            ContactCache.context = context;
            instance = new ContactCache();
        }
        return instance;
    }

    public static boolean isAvailable() {
        return true;
    }

    /**
     * Stores {key2, key3} under key1, overwriting any existing entry. It requires non-empty key1
     * and key2, and key3 may be empty. A null key1 or key2 throws NullPointerException from
     * length().
     */
    public static boolean setEntry(String key1, String key2, String key3) {
        if (key1.length() > 0 && key2.length() > 0) {
            if (phoneInfoMap != null) {
                String[] param = {key2, key3};
                phoneInfoMap.put(key1, param);
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Same as setEntry, except that the image key3 must be non-empty and the name key2 may be
     * empty.
     */
    public static boolean setEntryWithImage(String key1, String key2, String key3) {
        if (key1.length() > 0 && key3.length() > 0) {
            if (phoneInfoMap != null) {
                String[] param = {key2, key3};
                phoneInfoMap.put(key1, param);
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Replaces only the name slot and keeps the stored image. Returns false for an empty or
     * unknown key, so it never creates an entry.
     */
    public static boolean updateEntry(String cacheKey, String newValue) {
        if (!TextUtils.isEmpty(cacheKey) && phoneInfoMap != null && phoneInfoMap.containsKey(cacheKey)) {
            String[] param = {newValue, ((String[]) phoneInfoMap.get(cacheKey))[1]};
            phoneInfoMap.put(cacheKey, param);
            return true;
        }
        return false;
    }

    /**
     * Uses length() rather than TextUtils.isEmpty, so a null key throws instead of returning
     * false.
     */
    public static boolean removeEntry(String cacheKey) {
        if (cacheKey.length() > 0 && phoneInfoMap != null && phoneInfoMap.containsKey(cacheKey)) {
            phoneInfoMap.remove(cacheKey);
            return true;
        }
        return false;
    }

    /**
     * Empties both maps but keeps the instance and the stored Context.
     */
    public static void clearCache() {
        if (phoneInfoMap != null) {
            phoneInfoMap.clear();
        }
        if (contactMap != null) {
            contactMap.clear();
        }
    }

    /**
     * With rebuild false, returns the current map unchanged. A rebuild fills a new map and swaps
     * it in only at the end, so an exception partway leaves the previous map in place.
     */
    public static HashMap loadPhoneInfo(boolean rebuild) {
        if (rebuild) {
            try {
                HashMap newMap = new HashMap();
                String superPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
                String superName = PrefsUtil.getString2(context, "super_app_uer_name");
                String superHeaderImg = PrefsUtil.getString2(context, "superphone_user_header_img");
                // newMap is empty here, so the host entry always goes in first and wins over any
                // contact with the same number.
                if (!newMap.containsKey(superPhone)) {
                    String[] entryValue = {superName, superHeaderImg};
                    newMap.put(superPhone, entryValue);
                }
                ContactDao contactDao = ContactDao.getInstance(context);
                ArrayList contactList = contactDao.loadContacts(false);
                // If the first load returns nothing, it loads again with true.
                if (contactList == null || contactList.size() <= 0) {
                    contactList = ContactDao.getInstance(context).loadContacts(true);
                }
                String contactName = "";
                for (ContactBean contactBean : (ArrayList<ContactBean>) contactList) {
                    contactName = contactBean.name == null ? "" : contactBean.name;
                    String contactNumber = contactBean.number == null ? "" : contactBean.number;
                    String contactImg = contactBean.imagePath == null ? "" : contactBean.imagePath;
                    // Numbers that are empty or already present are skipped. For example, a number
                    // found in both ContactDao and ContactManager keeps the ContactDao name and
                    // image.
                    if (!contactNumber.equals("") && !newMap.containsKey(contactNumber)) {
                        String[] entryValue2 = {contactName, contactImg};
                        newMap.put(contactNumber, entryValue2);
                    }
                }
                ArrayList managerContacts = ContactManager.getInstance(context).loadContacts(false);
                if (managerContacts == null || managerContacts.size() <= 0) {
                    managerContacts = ContactManager.getInstance(context).loadContacts(true);
                }
                for (ContactBean contactBean : (ArrayList<ContactBean>) managerContacts) {
                    contactName = contactBean.name == null ? "" : contactBean.name;
                    String cbNumber = contactBean.number == null ? "" : contactBean.number;
                    String cbImg = contactBean.imagePath == null ? "" : contactBean.imagePath;
                    if (!cbNumber.equals("") && !newMap.containsKey(cbNumber)) {
                        String[] mgrEntryValue = {contactName, cbImg};
                        newMap.put(cbNumber, mgrEntryValue);
                    }
                }
                SuperGroupDao groupDao = SuperGroupDao.getInstance(context);
                ArrayList groups = groupDao.loadGroups(false);
                if (groups == null || groups.size() <= 0) {
                    groups = groupDao.loadGroups(true);
                }
                // Groups are keyed by their id rather than a number. Unlike contacts, their values
                // are stored as getAsString returns them, which can be null.
                for (int i = 0; i < groups.size(); i++) {
                    ContentValues item = (ContentValues) groups.get(i);
                    contactName = item.getAsString("name");
                    String groupId = item.getAsString("id");
                    String groupImg = item.getAsString("img");
                    if (!newMap.containsKey(groupId)) {
                        String[] groupEntryValue = {contactName, groupImg};
                        newMap.put(groupId, groupEntryValue);
                    }
                }
                // The new map replaces the old one, so entries added earlier through setEntry and
                // not present in the sources are dropped.
                phoneInfoMap = newMap;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return phoneInfoMap;
    }

    /**
     * With reset false, returns the current map. A rebuild uses the same merge order without the
     * host entry or groups, and stores the ContactBean objects themselves.
     */
    public static LinkedHashMap loadContacts(boolean reset) {
        if (reset) {
            try {
                LinkedHashMap newMap = new LinkedHashMap();
                ContactDao contactDao = ContactDao.getInstance(context);
                ArrayList contactList = contactDao.loadContacts(false);
                if (contactList == null || contactList.size() <= 0) {
                    contactList = ContactDao.getInstance(context).loadContacts(true);
                }
                for (Iterator iterator = contactList.iterator(); iterator.hasNext();) {
                    ContactBean contactBean = (ContactBean) iterator.next();
                    String contactNumber = contactBean.number;
                    // TextUtils.isEmpty skips both null and empty numbers, and the first bean seen
                    // for a number wins.
                    if (!TextUtils.isEmpty(contactNumber) && !newMap.containsKey(contactNumber)) {
                        newMap.put(contactNumber, contactBean);
                    }
                }
                ArrayList managerContacts = ContactManager.getInstance(context).loadContacts(false);
                if (managerContacts == null || managerContacts.size() <= 0) {
                    managerContacts = ContactManager.getInstance(context).loadContacts(true);
                }
                for (ContactBean contactBean : (ArrayList<ContactBean>) managerContacts) {
                    String cbNumber = contactBean.number;
                    if (!TextUtils.isEmpty(cbNumber) && !newMap.containsKey(cbNumber)) {
                        newMap.put(cbNumber, contactBean);
                    }
                }
                contactMap = newMap;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return contactMap;
    }
}
