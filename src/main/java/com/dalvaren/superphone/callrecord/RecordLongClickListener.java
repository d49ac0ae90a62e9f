/*
 * On a long press of a record row, reads its type, id and number from index i - 1 and opens the
 * fragment's record options, whose buttons RecordDialogListener handles. Tab rows open nothing.
 */
package com.dalvaren.superphone.callrecord;

import android.content.ContentValues;
import android.view.View;
import android.widget.AdapterView;

final class RecordLongClickListener
    implements android.widget.AdapterView.OnItemLongClickListener
{

    final RecordFragment fragment;

    RecordLongClickListener(RecordFragment recordfragment)
    {
        fragment = recordfragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterview, View view, int i, long l)
    {
        if (!((ContentValues)fragment.records.get(i - 1)).containsKey("tab"))
        {
            int j = ((ContentValues)fragment.records.get(i - 1)).getAsInteger("recordtype").intValue();
            String s = ((ContentValues)fragment.records.get(i - 1)).getAsString("id");
            String s1 = ((ContentValues)fragment.records.get(i - 1)).getAsString("number");
            RecordFragment.showRecordOptions(fragment, s, "", s1, j, null);
        }
        // Returning false tells the list view the long press was not consumed.
        return false;
    }
}
