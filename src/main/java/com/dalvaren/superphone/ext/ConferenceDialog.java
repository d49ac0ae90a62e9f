/*
 * Shows conference members in a grid and holds the state that ConferenceConfirmListener reads when
 * the call button is tapped: members, hostNumber, conferenceId and finishOnConfirm. The
 * constructor must run first, because both member setters push the rebuilt list into the adapter
 * it creates. Each setter builds the list in the same order: the host entry, the given contacts,
 * deduplication, and then a placeholder item with viewMode 3.
 */
package com.dalvaren.superphone.ext;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ConferenceDialog extends Dialog {

    private ImageButton closeButton;
    private GridView gridView;

    /**
     * Null until a setter runs; the confirm listener treats null as no members.
     */
    ArrayList members = null;
    String hostNumber;
    /**
     * When non-empty, confirming places a single call to hostNumber with this id instead of
     * starting a conference.
     */
    String conferenceId;
    boolean finishOnConfirm = false;

    private GroupListAdapter adapter;

    public void enableFinishOnConfirm(){
        this.finishOnConfirm = true;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setMembers(final ArrayList members) {
        this.members = new ArrayList();

        ContactBean me = new ContactBean();
        me.name = "我";
        // The host's own number comes from the stored preference, so the host entry goes through
        // deduplication together with the given contacts.
        me.number = PrefsUtil.getString2(
                SuperApplication.getInstance(),
                "super_host_phone");
        this.members.add(me);
        this.members.addAll(members);
        this.members = PhoneUtils.removeDuplicateContacts(this.members);

        // Appended after deduplication so the placeholder is always last, which the confirm
        // listener relies on when it drops the final item.
        ContactBean add = new ContactBean();
        add.viewMode = 3;
        this.members.add(add);

        adapter.setContacts(this.members);
        adapter.notifyDataSetChanged();
    }


    public void setMembersFromMap(final LinkedHashMap membersMap) {
        this.members = new ArrayList();
        ContactBean me = new ContactBean();
        me.name = "我";
        me.number = PrefsUtil.getString2(
                SuperApplication.getInstance(),
                "super_host_phone");
        this.members.add(me);
        // Entry values are added in the map's insertion order.
        final Iterator iterator = membersMap.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            this.members.add(entry.getValue());
        }

        this.members = PhoneUtils.removeDuplicateContacts(this.members);

        ContactBean add = new ContactBean();
        add.viewMode = 3;
        this.members.add(add);
        adapter.setContacts(this.members);
        adapter.notifyDataSetChanged();
    }

    public ConferenceDialog(final Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_conf_layout);
        gridView = (GridView) findViewById(R.id.dialog_conf_gridview);
        // Despite the field name, this is the dialog's call button; its click runs the confirm
        // listener.
        closeButton = (ImageButton) findViewById(R.id.dialog_conf_call);
        adapter = new GroupListAdapter(context);
        adapter.initImageOptions();
        gridView.setAdapter(adapter);
        this.closeButton.setOnClickListener(new ConferenceConfirmListener(this, context));
    }

    public void setHostNumber(String hostNumber) {
        this.hostNumber = hostNumber;
    }
}
