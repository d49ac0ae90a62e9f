package com.dalvaren.superphone.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dalvaren.superphone.packet.PacketManager;

/**
 * 超号服务：持有与超号服务器的socket连接。Started by PhoneUtils.startSuperService (after login, on
 * network change); stopped on logout, after which the callers stop the client themselves.
 */
public class SuperService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Each start (re)starts the socket thread if it is not running. The service is not a
     * PacketHandler: the screens become the listener on resume.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PacketManager.getInstance().init(this, false);
        return START_STICKY;
    }
}
