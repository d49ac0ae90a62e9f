package com.dalvaren.superphone.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.CallLogDbHelper;
import com.dalvaren.superphone.db.dbhelper.ContactDbHelper;
import com.dalvaren.superphone.db.dbhelper.FriendDbHelper;
import com.dalvaren.superphone.db.dbhelper.GroupDbHelper;
import com.dalvaren.superphone.db.dbhelper.SmsDbHelper;
import com.dalvaren.superphone.net.NetClient;
import com.dalvaren.superphone.net.request.LogoutRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * Settings screen. Logout updates are posted through the handler.
 */
public class SetActivity extends BaseActivity
{
    private View.OnClickListener clickListener = new SetClickListener(this);
    private Handler handler = new Handler();

    // Sends the logout request; if it cannot be sent the progress is closed and the failure shown
    static void logout(SetActivity activity) {
        activity.showLoading("正在注销...");
        LogoutRequest request = new LogoutRequest();
        if (!NetClient.getInstance().send(request.build())) {
            activity.dismissLoading();
            activity.showSendFailed();
        }
        // Runs on both the sent and failed paths.
        activity.postLogoutUpdate();
    }

    // Wipes the locally stored user data
    static void clearUserData(SetActivity activity, Context context) {
        // One catch covers every clear. If one throws, the later tables are left untouched and the
        // error is only printed.
        try {
            // Contact, call log and friend helpers need init before clear. SMS and group helpers
            // are reached through getInstance.
            ContactDbHelper.init(context);
            ContactDbHelper.clear();
            CallLogDbHelper.init(context);
            CallLogDbHelper.clear();
            SmsDbHelper.getInstance(context).clear();
            GroupDbHelper.getInstance(context).clear();
            SmsDbHelper.getInstance(context).clear();
            FriendDbHelper.init(activity);
            FriendDbHelper.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        PrefsUtil.getString2(this, "super_app_uer_name");
        PhoneUtils.getVersionName(this);
    }
    final void postLogoutUpdate() {
        // The handler is created with the activity on the main thread, so LogoutRunnable runs
        // there.
        handler.post(new LogoutRunnable(this));
    }
    @Override
    public final void onRequestFinished() {
        // When a request finishes, the same update is posted as in logout.
        super.onRequestFinished();
        postLogoutUpdate();
    }
    
    @Override
    protected final void onStatusChanged(int status) {
        
    }
}
