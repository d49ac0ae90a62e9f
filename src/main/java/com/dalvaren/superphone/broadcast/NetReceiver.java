package com.dalvaren.superphone.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * 接收网络变化，重启超号服务
 *
 */
public class NetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int netType = PhoneUtils.getNetworkType(context);

        Intent sendIntent = new Intent("com.dalvaren.superphone.BroadcastReceiver.NETBROADCAST");
        sendIntent.putExtra("Net", netType);
        context.sendBroadcast(sendIntent);
        if (netType >= 0) {
            if (PrefsUtil.getIntOrNegative(SuperApplication.getInstance(), "super_validate_id") == 1
                    || PrefsUtil.getIntOrNegative(SuperApplication.getInstance(), "super_validate") == 1) {

            } else {
                PhoneUtils.startSuperService(context, false);
            }
        }
    }

}
