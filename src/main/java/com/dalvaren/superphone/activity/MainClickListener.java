/*
 * Handles clicks on the main screen's top bars, bottom tabs and search bars in one listener,
 * dispatching on the view id. Tabs are switched on the pager without animation: page 0 records, 1
 * groups, 2 contacts and 3 user center, as the fragment casts show. Several branches read or write
 * activity state shared with other classes: panelState for the record panel, autoRefresh for super
 * versus local contacts, and powerOn for the server link. The add and picker buttons start named
 * screens under their own request codes.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.callrecord.RecordFragment;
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
            case R.id.record_top_noDisb:
                // Rapid repeat clicks are ignored. A stored state of 1 asks switchSuperPower for
                // 2, and any other stored value asks for 1.
                if (!ClickThrottle.isRapidRepeat()) {
                    int noState = PrefsUtil.getIntOrNegative(SuperApplication.getInstance(), "super_no_state");
                    if (noState == 1) {
                        MainActivity.switchSuperPower(activity, 2);
                        return;
                    } else {
                        MainActivity.switchSuperPower(activity, 1);
                        return;
                    }
                } else {
                    return;
                }
            case R.id.main_top_layout_link:
                // powerOn is set together with the link icon by StateUpdateRunnable, so this toast
                // matches the icon.
                if (activity.powerOn) {
                    activity.showToast("已连接服务器");
                    return;
                } else {
                    activity.showToast("未连接服务器");
                    return;
                }
            case R.id.main_record_layout:
                // panelState 3 is set by MainPopupCallback. In that state, or when another page is
                // shown, there is no toggle. Otherwise the tab toggles between 1 (search bar and
                // list shown, dial panel hidden) and 2 (search bar hidden), with 0 treated like 2.
                if (activity.pager.getCurrentItem() == 0 && activity.panelState != 3) {
                    RecordFragment callRecordFragment = (RecordFragment) activity.pages.get(0);
                    if (activity.panelState == 0 || activity.panelState == 2) {
                        activity.panelState = 1;
                        activity.tabHomeIcon.setImageDrawable(activity.getResources().getDrawable(R.mipmap.tab_icon_call_s_2));
                        callRecordFragment.showSearchBar();
                        callRecordFragment.showSearchBarAndList();
                        activity.setDialPanelVisible(false);
                    } else if (activity.panelState == 1) {
                        activity.panelState = 2;
                        activity.tabHomeIcon.setImageDrawable(activity.getResources().getDrawable(R.mipmap.tab_icon_call_s_1));
                        callRecordFragment.hideSearchBar();
                    }
                }
                // This runs in every case, so tapping the tab from another page selects page 0
                // without toggling.
                activity.pager.setCurrentItem(0, false);
                return;
            case R.id.main_group_layout:
                activity.pager.setCurrentItem(1, false);
                return;
            case R.id.contact_top_left:
                // Selects super contacts: the left button gets white text and the banner,
                // autoRefresh becomes true and the close button is shown. The same flag later
                // decides which list the contacts tab and TabRefreshRunnable load.
                activity.primaryButton.setTextColor(activity.getResources().getColor(R.color.white));
                activity.secondaryButton.setTextColor(activity.getResources().getColor(R.color.purple_txt));
                activity.primaryButton.setBackgroundResource(R.mipmap.icon_banner_left);
                activity.secondaryButton.setBackgroundResource(0);
                activity.autoRefresh = true;
                activity.closeButton.setVisibility(View.VISIBLE);
                // The fragment reload is skipped when the page list does not exist.
                if (activity.pages != null) {
                    ((SuperContactFragment) activity.pages.get(2)).loadSuperContacts();
                    return;
                }
                return;
            case R.id.contact_top_right:
                // Mirror of the left button: it highlights the right button, sets autoRefresh to
                // false, hides the close button and loads local contacts.
                activity.primaryButton.setTextColor(activity.getResources().getColor(R.color.purple_txt));
                activity.secondaryButton.setTextColor(activity.getResources().getColor(R.color.white));
                activity.primaryButton.setBackgroundResource(0);
                activity.secondaryButton.setBackgroundResource(R.mipmap.icon_banner_right);
                activity.autoRefresh = false;
                activity.closeButton.setVisibility(View.GONE);
                if (activity.pages != null) {
                    ((SuperContactFragment) activity.pages.get(2)).loadLocalContacts();
                    return;
                }
                return;
            case R.id.group_top_add:
                // Each add or picker screen has its own request code: 10010 for adding a group,
                // 10011 for adding a contact and 10012 for the contact chooser.
                activity.startActivityNamedForResult("AddGroupActivity", 10010, null);
                return;
            case R.id.contact_top_add:
                activity.startActivityNamedForResult("AddContactActivity", 10011, null);
                return;
            case R.id.main_contact_layout:
                // Re-entering the contacts tab restores the close button and the fragment mode
                // from autoRefresh, so the last left or right choice survives tab switches.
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
            case R.id.main_top_layout_set:
                activity.startActivityNamed("SetActivity", null);
                return;
            case R.id.main_me_layout:
                activity.pager.setCurrentItem(3, false);
                return;
            case R.id.record_top_add:
                MenuPopup popup = new MenuPopup(activity);
                popup.show(v);
                // The callback is attached after show, and MainPopupCallback keeps this listener
                // to reach the activity.
                popup.setListener(new MainPopupCallback(this));
                return;
            case R.id.main_top_layout_add:
                b = new Bundle();
                b.putInt("type", 7);
                activity.startActivityNamedForResult("ChoiceContactActivity", 10012, b);
                return;
            case R.id.search_back:
                // The search back button clears the typed number, while edit_back keeps it; both
                // set panelState to 2 before showing tab 0 again.
                activity.numberInput.setText("");
                activity.panelState = 2;
                MainActivity.showTab(activity, 0);
                return;
            case R.id.edit_back:
                activity.panelState = 2;
                MainActivity.showTab(activity, 0);
                return;
            default:
                return;
        }
    }
}
