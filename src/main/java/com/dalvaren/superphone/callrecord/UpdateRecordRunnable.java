/*
 * Runs after a call-log update. It shows the fixed toast when the parse status is 2. If the
 * fragment holds new records, it also saves super_access_record as true and reloads with an empty
 * load mode.
 */
package com.dalvaren.superphone.callrecord;

import com.dalvaren.superphone.protocol.parse.CallLogParser;
import com.dalvaren.superphone.util.PrefsUtil;

final class UpdateRecordRunnable
    implements Runnable
{

    final RecordFragment fragment;
    final CallLogParser result;

    UpdateRecordRunnable(RecordFragment recordfragment, CallLogParser calllogparser)
    {
        fragment = recordfragment;
        result = calllogparser;
    }

    @Override
    public final void run()
    {
        try
        {
            if (result.status == 2)
            {
                fragment.showToast("\u66F4\u65B0\u8BB0\u5F55\u5B8C\u6210\uFF01");
            }
            // A null or empty newRecords skips both the preference write and the reload; the toast
            // above still shows for status 2.
            if (fragment.newRecords != null && fragment.newRecords.size() > 0)
            {
                PrefsUtil.saveBoolean(fragment.getActivity(), "super_access_record", Boolean.valueOf(true));
                fragment.startLoad("");
                return;
            }
        }
        catch (Exception exception)
        {
            // Any exception from the toast, the preference write or the reload is logged, and the
            // run ends.
            exception.printStackTrace();
        }
    }
}
