/*
 * Passes each switch change on to the MainActivity singleton's setDialing with the new value. The
 * fragment reference is stored but not used.
 */
package com.dalvaren.superphone.callrecord;

import com.dalvaren.superphone.activity.MainActivity;
import com.dalvaren.superphone.ext.OnSwitchChangeListener;

final class MainStateListener
    implements OnSwitchChangeListener
{

    final RecordFragment fragment;

    MainStateListener(RecordFragment recordfragment)
    {
        fragment = recordfragment;
    }

    @Override
    public final void onSwitchChanged(boolean flag)
    {
        MainActivity.getInstance().setDialing(flag);
    }
}
