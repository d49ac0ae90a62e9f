/*
 * Holds one contact's fields for display and caching, and supports Parcelable and a copying clone.
 * Parceling packs only id, name, number, sortKey, firstLetter, type, lastTime and drawable into a
 * Bundle, which ContactBeanCreator reads back by the same keys. All other fields arrive with their
 * default values. clone copies a different set of fields, so company, email, imagePath, userId and
 * the rank fields also revert to defaults in a copy.
 */
package com.dalvaren.superphone.db.dbhelper;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvaren.superphone.protocol.parse.MemberState;
import com.dalvaren.superphone.protocol.parse.ReplyModes;

// ============================================ 联系人Bean对象 //
public class ContactBean implements Parcelable, Cloneable {
    /**
     * Android looks up this field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ContactBeanCreator();

    @Override
    public Object clone() {
        // Does not call super.clone. It builds a new bean and copies thirteen fields one by one,
        // so the remaining fields keep their initial values.
        ContactBean contactBean = new ContactBean();
        contactBean.id = this.id;
        contactBean.name = this.name;
        contactBean.number = this.number;
        contactBean.sortKey = this.sortKey;
        contactBean.firstLetter = this.firstLetter;
        contactBean.type = this.type;
        contactBean.lastTime = this.lastTime;
        contactBean.contactType = this.contactType;
        contactBean.contactStatus = this.contactStatus;
        contactBean.groupFlag = this.groupFlag;
        contactBean.displayType = this.displayType;
        contactBean.viewMode = this.viewMode;
        contactBean.drawable = this.drawable;
        return contactBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        bundle.putString("id", this.id);
        bundle.putString("name", this.name);
        bundle.putString("number", this.number);
        bundle.putString("sortkey", this.sortKey);
        // The key "fisrtLetter" must stay spelled exactly as ContactBeanCreator reads it, or
        // firstLetter arrives as null.
        bundle.putString("fisrtLetter", this.firstLetter);
        bundle.putInt("type", this.type);
        bundle.putString("lasttime", this.lastTime);
        bundle.putInt("drawable", this.drawable);
        dest.writeBundle(bundle);
    }

    public float rankX = 0.0F;
    public float rankY = 0.0F;
    public String userId = "";
    public String id = "";
    public String name = "";
    public String number = "";
    public String sortKey = "";
    public String firstLetter = "";
    public String subtitle = "";
    public int type = 0;
    public String lastTime = "";
    public String company = "";
    public String position = "";
    public String email = "";
    public String note = "";
    public String location = "";
    public String imagePath = "";
    /**
     * New beans start with the ReplyModes.modeOne and MemberState.initialState constants rather
     * than zero.
     */
    public int contactType = ReplyModes.modeOne;
    public int contactStatus = MemberState.initialState;
    public int groupFlag = 0;
    public int drawable = 0;
    public int displayType = MemberState.initialState;
    public int viewMode = 0;
}
