/*
 * Performs the local part of logout on the fragment's handler: it stops the two background
 * services, blanks the stored login code and token, clears cached records, contacts and groups,
 * then closes the progress dialog and replaces the current activity with ChoiceActivity. The outer
 * try catches any exception, for example when the fragment no longer has an activity or it is not
 * a BaseActivity, prints it and skips the remaining steps.
 */
package com.dalvaren.superphone.callrecord;

import android.content.Intent;

import com.dalvaren.superphone.activity.BaseActivity;
import com.dalvaren.superphone.activity.ChoiceActivity;
import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.ContactManager;
import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.service.CallService;
import com.dalvaren.superphone.service.SuperService;
import com.dalvaren.superphone.util.PrefsUtil;

final class LogoutRunnable implements Runnable {
    final UserCenterFragment owner;
    LogoutRunnable(final UserCenterFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        try {
          // Service stopping has its own try, so a failure here is printed and the session data
          // below is still cleared.
          try {
              owner.getActivity().stopService(
                      new Intent(owner.getActivity(),
                              SuperService.class));
              owner.getActivity()
                      .stopService(
                              new Intent(owner.getActivity(),
                                      CallService.class));
          } catch (final Exception e) {
              e.printStackTrace();
          }

          SuperApplication.getInstance().setLoaded(false);// 是否登录
          PrefsUtil.saveString(SuperApplication.getInstance(),
                          "super_code", "");
          PrefsUtil.saveTokenString(SuperApplication.getInstance(),
                          "superphone_token", "");
          PacketManager.getInstance().onResume();
          ((BaseActivity) owner.getActivity())
                  .cancelAllNotifications();

          // Each store is obtained through getInstance with the activity before its cache is
          // cleared; a failure in any of them is printed and skipped, so the dialog still closes
          // and navigation still happens.
          try {
              RecordDao.getInstance(owner.getActivity());
              RecordDao.clearCache();
              ContactManager.getInstance(owner.getActivity());
              ContactManager.clearCache();
              ContactDao.getInstance(owner.getActivity())
                      .clearCache();
              SuperGroupDao.getInstance(
                      owner.getActivity()).clearGroups();
              ContactDao.getInstance(owner.getActivity())
                      .clearCache();

              ContactCache.getInstance(
                      owner.getActivity());
              ContactCache.clearCache();
          } catch (final Exception e) {
              e.printStackTrace();
          }
          owner.dismissProgressDialog();
          final Intent intent = new Intent(
                          owner.getActivity(),
                              ChoiceActivity.class);
          // ChoiceActivity is started before the current activity finishes, so the user lands on
          // it rather than on the old screen.
          owner.startActivity(intent);
          owner.getActivity().finish();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
