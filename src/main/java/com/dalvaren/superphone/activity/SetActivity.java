package com.dalvaren.superphone.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.ContactManager;
import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.LoginInfoRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * Settings screen. Logout updates are posted through the handler.
 */
public class SetActivity extends BaseActivity
{
    private View.OnClickListener clickListener = new SetClickListener(this);
    private Handler handler = new Handler();

    // Sends the logout request; if it cannot be sent the progress is closed, the failure shown and
    // the user logged out here. A sent request logs out when its reply arrives (onStart2).
    static void logout(SetActivity activity) {
        activity.showProgress("正在注销...");
        LoginInfoRequest request = new LoginInfoRequest();
        if (!PacketManager.getInstance().sendPacket(request.build())) {
            activity.dismissProgress();
            activity.showConnectingToast();
            activity.postLogoutUpdate();
        }
    }

    // Wipes the locally stored user data
    static void clearUserData(SetActivity activity, Context context) {
        // One catch covers every clear. If one throws, the later tables are left untouched and the
        // error is only printed.
        try {
            // Record, phone-contact and friend caches need getInstance before their static clear.
            // Super contacts and groups are reached through getInstance.
            RecordDao.getInstance(context);
            RecordDao.clearCache();
            ContactManager.getInstance(context);
            ContactManager.clearCache();
            ContactDao.getInstance(context).clearCache();
            SuperGroupDao.getInstance(context).clearGroups();
            ContactDao.getInstance(context).clearCache();
            ContactCache.getInstance(activity);
            ContactCache.clearCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        findViewById(R.id.set_user_layout).setOnClickListener(clickListener);
        findViewById(R.id.set_exit).setOnClickListener(clickListener);
        PrefsUtil.getString2(this, "super_app_uer_name");
        PhoneUtils.getVersionName(this);
    }
    final void postLogoutUpdate() {
        // The handler is created with the activity on the main thread, so LogoutRunnable runs
        // there.
        handler.post(new LogoutRunnable(this));
    }
    @Override
    public final void onStart2() {
        // When the logout reply arrives, the same update is posted as in logout.
        super.onStart2();
        postLogoutUpdate();
    }
    
    @Override
    protected final void onStatusChanged(int status) {
        
    }
}
