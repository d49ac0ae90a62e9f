/*
 * Handles result messages for the fragment. Every message closes the progress dialog, and only
 * what == 10 also redraws the adapter when one exists; other codes just close the dialog.
 */
package com.dalvaren.superphone.callrecord;

import android.os.Handler;
import android.os.Message;

final class ResultHandler extends Handler
{

    final RecordFragment fragment;

    ResultHandler(RecordFragment recordfragment)
    {
        fragment = recordfragment;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        fragment.dismissProgressDialog();
        switch (message.what)
        {
        case 10:
            if (fragment.adapter != null)
            {
                fragment.adapter.notifyDataSetChanged();
            }
            break;

        default:
            break;
        }
    }
}
