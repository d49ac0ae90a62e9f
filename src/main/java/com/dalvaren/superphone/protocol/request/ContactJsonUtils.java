/*
 * Static helpers that turn ContactBean lists, or one name and number, into JSON text for request
 * payloads; every request class here extends this abstract class. Each list helper casts every
 * element to ContactBean, so a list holding anything else throws ClassCastException. The helpers
 * differ in key names and empty handling: contactsToJson returns "[]" for a null or empty list,
 * while the others return an empty string.
 */
package com.dalvaren.superphone.protocol.request;

import android.text.TextUtils;

import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ContactJsonUtils {
    public static String buildContactJson(String contactName, String contactTel) {
        String contactJson = "";

        try {
            // A null name or tel leaves that key out, since org.json's put removes the key for a
            // null value; a JSONException leaves the result as an empty string.
            JSONObject jo = new JSONObject();
            jo.put("name", contactName);
            jo.put("tel", contactTel);
            contactJson = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return contactJson;
    }

    public static String contactsToJson(ArrayList contactList) {
        int i;
        JSONArray members = new JSONArray();

        try {
            if (contactList != null && contactList.size() > 0) {
                for (i = 0; i < contactList.size(); i++) {
                    ContactBean bean = (ContactBean) contactList.get(i);
                    String name = bean.name;
                    String tel = bean.number;

                    // The number is normalized before it is used both as Telno and as the fallback
                    // name, so both carry the same normalized form.
                    tel = PhoneUtils.normalizePhoneNumber(tel);

                    JSONObject jo = new JSONObject();
                    // An empty or null name falls back to the normalized number. For example, a
                    // bean with no name and number n sends Name and Telno both equal to
                    // normalizePhoneNumber(n).
                    if (TextUtils.isEmpty(name) || name.equals(tel)) {
                        name = tel;
                    }
                    jo.put("Name", name);
                    jo.put("Telno", tel);
                    jo.put("MemberRole", bean.contactType);
                    members.put(jo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return members.toString();
    }

    /**
     * Keeps the raw name and number under lowercase keys; unlike contactsToJson, nothing is
     * normalized, and a failure anywhere yields an empty string instead of a partial array.
     */
    public static String contactsToNameTelJson(ArrayList contactList) {
        String json = "";

        try {
            if (contactList != null && contactList.size() > 0) {
                JSONArray members = new JSONArray();

                for (int i = 0; i < contactList.size(); i++) {
                    JSONObject jo = new JSONObject();
                    jo.put("name", ((ContactBean) contactList.get(i)).name);
                    jo.put("tel", ((ContactBean) contactList.get(i)).number);
                    members.put(jo);
                }

                json = members.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public static String contactsToCidJson(ArrayList contactList) {
        String json = "";

        if (contactList != null && contactList.size() > 0) {
            try {
                JSONArray members = new JSONArray();

                for (int i = 0; i < contactList.size(); i++) {
                    String cid = ((ContactBean) contactList.get(i)).id;
                    String name = ((ContactBean) contactList.get(i)).name;
                    String tel = ((ContactBean) contactList.get(i)).number;

                    // if the name is empty, use the tel
                    if (name == null || name.length() <= 0) {
                        name = tel;
                    }

                    JSONObject jo = new JSONObject();
                    jo.put("CID", cid);
                    jo.put("N", name);
                    jo.put("T", tel);
                    members.put(jo);
                }

                json = members.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Sends only each bean's id, under the key SID.
     */
    public static String sidsToJson(ArrayList contactList) {
        String json = "";

        if (contactList != null && contactList.size() > 0) {
            try {
                JSONArray sids = new JSONArray();

                for (int i = 0; i < contactList.size(); i++) {
                    JSONObject jo = new JSONObject();
                    jo.put("SID", ((ContactBean) contactList.get(i)).id);
                    sids.put(jo);
                }

                json = sids.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return json;
    }


}
