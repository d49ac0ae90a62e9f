/*
 * On a long press, reads the name of the record at the pressed position and asks the user to
 * confirm deleting it. The dialog uses DeleteConfirmCallback for its confirm step.
 */
package com.dalvaren.superphone.callrecord;

import android.content.ContentValues;
import android.view.View;
import android.widget.AdapterView;

final class DeleteLongClickListener
    implements android.widget.AdapterView.OnItemLongClickListener
{

    final RecordFragment fragment;

    DeleteLongClickListener(RecordFragment recordfragment)
    {
        fragment = recordfragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterview, View view, int i, long l)
    {
        ((ContentValues)fragment.records.get(i)).getAsString("id");
        String s = ((ContentValues)fragment.records.get(i)).getAsString("name");
        fragment.showConfirmDialog((new StringBuilder("\u786E\u5B9A\u5220\u9664'")).append(s).append("'\u8BB0\u5F55?").toString(), new DeleteConfirmCallback(this));
        // Returning false tells the list view the long press was not consumed.
        return false;
    }
}
