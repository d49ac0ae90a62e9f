package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.callrecord.RecordsFragment;
import com.dalvaren.superphone.callrecord.SuperContactFragment;
import com.dalvaren.superphone.ext.MenuPopup;
import com.dalvaren.superphone.util.ClickThrottle;
import com.dalvaren.superphone.util.PrefsUtil;

final class MainClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainClickListener(MainActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final void onClick(View v) {
        Bundle b;
        switch (v.getId()) {
            case R.id.provider_call_button:
                if (!ClickThrottle.isRapidRepeat()) {
                    int noState = PrefsUtil.getIntOrNegative(SuperApplication.getInstance(), "super_no_state");
                    if (noState == 1) {
                        activity.requestSuperSwitch(2);
                        return;
                    } else {
                        activity.requestSuperSwitch(1);
                        return;
                    }
                } else {
                    return;
                }
            case R.id.tab_super:
                if (activity.powerOn) {
                    activity.showToast("已连接服务器");
                    return;
                } else {
                    activity.showToast("未连接服务器");
                    return;
                }
            case R.id.tab_home:
                if (activity.pager.getCurrentItem() == 0 && activity.panelState != 3) {
                    RecordsFragment callRecordFragment = (RecordsFragment) activity.pages.get(0);
                    if (activity.panelState == 0 || activity.panelState == 2) {
                        activity.panelState = 1;
                        activity.tabHomeIcon.setImageDrawable(activity.getResources().getDrawable(2130903345));
                        callRecordFragment.showSearchBar();
                        callRecordFragment.resetSearchView();
                        activity.setDialPanelVisible(false);
                    } else if (activity.panelState == 1) {
                        activity.panelState = 2;
                        activity.tabHomeIcon.setImageDrawable(activity.getResources().getDrawable(2130903344));
                        callRecordFragment.hideSearchBar();
                    }
                }
                activity.pager.setCurrentItem(0, false);
                return;
            case R.id.tab_group:
                activity.pager.setCurrentItem(1, false);
                return;
            case R.id.addbook_super_local:
                activity.primaryButton.setTextColor(activity.getResources().getColor(2131230755));
                activity.secondaryButton.setTextColor(activity.getResources().getColor(2131230746));
                activity.primaryButton.setBackgroundResource(2130903137);
                activity.secondaryButton.setBackgroundResource(0);
                activity.autoRefresh = true;
                activity.closeButton.setVisibility(View.VISIBLE);
                if (activity.pages != null) {
                    ((SuperContactFragment) activity.pages.get(2)).loadSuperContacts();
                    return;
                }
                return;
            case R.id.addbook_all_local:
                activity.primaryButton.setTextColor(activity.getResources().getColor(2131230746));
                activity.secondaryButton.setTextColor(activity.getResources().getColor(2131230755));
                activity.primaryButton.setBackgroundResource(0);
                activity.secondaryButton.setBackgroundResource(2130903138);
                activity.autoRefresh = false;
                activity.closeButton.setVisibility(View.GONE);
                if (activity.pages != null) {
                    ((SuperContactFragment) activity.pages.get(2)).loadLocalContacts();
                    return;
                }
                return;
            case R.id.tab_group_add:
                activity.startActivityNamedForResult("AddGroupActivity", 10010, null);
                return;
            case R.id.tab_contact_add:
                activity.startActivityNamedForResult("AddContactActivity", 10011, null);
                return;
            case R.id.tab_addbook:
                if (activity.autoRefresh) {
                    activity.closeButton.setVisibility(View.VISIBLE);
                } else {
                    activity.closeButton.setVisibility(View.GONE);
                }
                if (activity.pages != null) {
                    ((SuperContactFragment) activity.pages.get(2)).setSuperMode(activity.autoRefresh);
                }
                activity.pager.setCurrentItem(2, false);
                return;
            case R.id.tab_user:
                activity.pager.setCurrentItem(3, false);
                return;
            case R.id.all_call_history_header:
                MenuPopup popup = new MenuPopup(activity);
                popup.show(v);
                popup.setListener(new MainPopupCallback(this));
                return;
            case R.id.addbook_search_header:
                b = new Bundle();
                b.putInt("type", 7);
                activity.startActivityNamedForResult("ChoiceContactActivity", 10012, b);
                return;
            case R.id.call_input_number_lay:
                activity.numberInput.setText("");
                activity.panelState = 2;
                MainActivity.showPage(activity, 0);
                return;
            case R.id.dial_delete:
                activity.panelState = 2;
                MainActivity.showPage(activity, 0);
                return;
            default:
                return;
        }
    }
}
