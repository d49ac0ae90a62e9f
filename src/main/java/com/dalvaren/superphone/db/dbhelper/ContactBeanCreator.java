/*
 * Rebuilds a ContactBean from the Bundle written by ContactBean.writeToParcel, reading the same
 * eight keys back; fields not in the Bundle keep their defaults.
 */
package com.dalvaren.superphone.db.dbhelper;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

// 联系人Bean对象生产者
final class ContactBeanCreator implements Parcelable.Creator {
    public final ContactBean createFromParcel(Parcel source) {
        ContactBean contactBean = new ContactBean();
        // Reads the single Bundle that writeToParcel writes, so both sides must keep writing
        // exactly one Bundle.
        Bundle bundle = source.readBundle();
        contactBean.id = bundle.getString("id");
        contactBean.name = bundle.getString("name");
        contactBean.number = bundle.getString("number");
        contactBean.sortKey = bundle.getString("sortkey");
        contactBean.firstLetter = bundle.getString("fisrtLetter");
        contactBean.type = bundle.getInt("type");
        contactBean.lastTime = bundle.getString("lasttime");
        contactBean.drawable = bundle.getInt("drawable");
        return contactBean;
    }

    public final ContactBean[] newArray(int size) {
        // Returns an array of nulls of the requested size for the Parcelable framework.
        return new ContactBean[size];
    }
}
