/*
 * On any touch of the view it is attached to, hides the soft keyboard and resets the main
 * activity's panel.
 */
package com.dalvaren.superphone.callrecord;

import android.view.MotionEvent;
import android.view.View;

import com.dalvaren.superphone.activity.MainActivity;
import com.dalvaren.superphone.util.PhoneUtils;

final class TouchListener
    implements android.view.View.OnTouchListener
{

    final RecordFragment fragment;

    TouchListener(RecordFragment recordfragment)
    {
        fragment = recordfragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        PhoneUtils.hideSoftInput(fragment.getActivity());
        MainActivity.getInstance().resetPanel();
        // Returning false leaves the event unconsumed, so the view still handles its own scrolling
        // and clicks.
        return false;
    }
}
