/*
 * Opens a screen for a tapped entry in the fragment's record list. Rows with a "tab" key are fixed
 * entries: notify opens message detail with tab 1 and empty fields, meeting opens contact choice
 * with type 1, and any other tab opens nothing. Other rows are chosen by recordtype: 1 opens
 * conference detail by record id, 3 opens call detail, 2 opens message detail, and any other value
 * does nothing.
 */
package com.dalvaren.superphone.callrecord;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalvaren.superphone.activity.ChoiceContactActivity;

final class RecordItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final RecordFragment fragment;

    RecordItemClickListener(RecordFragment recordfragment)
    {
        fragment = recordfragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // List position i maps to records index i - 1, so tapping position 3 reads records[2].
        if (((ContentValues)fragment.records.get(i - 1)).containsKey("tab"))
        {
            String s4 = ((ContentValues)fragment.records.get(i - 1)).getAsString("tab");
            if (s4.equals("tab_notify"))
            {
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", "");
                bundle2.putString("number", "");
                bundle2.putInt("tab", 1);
                bundle2.putString("path", "");
                fragment.openActivity("RecordMsgDetailActivity", bundle2);
            } else
            if (s4.equals("tab_meeting"))
            {
                Intent intent = new Intent(fragment.getActivity(), ChoiceContactActivity.class);
                intent.putExtra("type", 1);
                fragment.startActivity(intent);
            } else
            {
                // the demo tab opens nothing
                s4.equals("tab_demo");
            }
        } else
        {
            String s = ((ContentValues)fragment.records.get(i - 1)).getAsString("name");
            // Each non-tab row must hold integer recordtype and unread values, because a missing
            // key makes getAsInteger return null and intValue would then throw.
            int i1 = ((ContentValues)fragment.records.get(i - 1)).getAsInteger("recordtype").intValue();
            String s1 = ((ContentValues)fragment.records.get(i - 1)).getAsString("id");
            String s2 = ((ContentValues)fragment.records.get(i - 1)).getAsString("number");
            int j = ((ContentValues)fragment.records.get(i - 1)).getAsInteger("unread").intValue();
            String s3 = ((ContentValues)fragment.records.get(i - 1)).getAsString("path");
            if (i1 == 1)
            {
                Bundle bundle5 = new Bundle();
                bundle5.putString("recordid", s1);
                bundle5.putString("name", s);
                bundle5.putString("path", s3);
                fragment.openActivity("RecordConfDetailActivity", bundle5);
            } else
            if (i1 == 3)
            {
                Bundle bundle4 = new Bundle();
                bundle4.putString("name", s);
                bundle4.putString("number", s2);
                bundle4.putString("path", s3);
                fragment.openActivity("RecordCallDetailActivity", bundle4);
            } else
            if (i1 == 2)
            {
                Bundle bundle3 = new Bundle();
                bundle3.putString("name", s);
                bundle3.putString("number", s2);
                bundle3.putInt("unread", j);
                bundle3.putString("path", s3);
                // After message detail opens, only the in-memory row's unread count is set to 0
                // and the adapter redrawn, so the count clears at once; nothing is written to the
                // database here.
                fragment.openActivity("RecordMsgDetailActivity", bundle3);
                ((ContentValues)fragment.records.get(i - 1)).put("unread", Integer.valueOf(0));
                if (fragment.adapter != null)
                {
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
