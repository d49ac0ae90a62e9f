package com.dalvaren.superphone.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.ext.FloatingReturnButton;

/**
 * 通话服务：通话进行时显示悬浮的“回到会议”按钮。The intent's "type" (an ActionType name) decides
 * which call screen a tap returns to; stopping the service removes the button.
 */
public class CallService extends Service {

    private FloatingReturnButton returnButton = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if (returnButton == null) {
                // The button drags its window with these same params.
                WindowManager.LayoutParams params = SuperApplication.getInstance().getWindowParams();
                params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                params.format = PixelFormat.RGBA_8888;
                params.gravity = Gravity.LEFT | Gravity.TOP;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                returnButton = new FloatingReturnButton(this);
                windowManager.addView(returnButton, params);
            }
            if (intent != null) {
                returnButton.setMode(intent.getStringExtra("type"));
            }
        } catch (Exception e) {
            // Without the overlay permission the call goes on without the button.
            e.printStackTrace();
            returnButton = null;
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (returnButton != null) {
            try {
                ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(returnButton);
            } catch (Exception e) {
                e.printStackTrace();
            }
            returnButton = null;
        }
    }
}
