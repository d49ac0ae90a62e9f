/*
 * Routes dial pad taps by view id: keys 0-9, * and # send their character to
 * DialPadController.inputKey. The contact button either opens contact selection or, when a number
 * is typed, opens the message detail screen for that number; the call button dials the typed
 * number. Both buttons read the input with spaces removed, which undoes the grouping
 * InputTextWatcher adds, so "138 1234 5678" becomes "13812345678".
 */
package com.dalvaren.superphone.ext;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.activity.ChoiceContactActivity;
import com.dalvaren.superphone.activity.RecordMsgDetailActivity;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.HashMap;

final class DialpadClickListener implements View.OnClickListener {
    DialpadClickListener(final DialPadController controller) {
        panel = controller;
    }

    final DialPadController panel;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.dial_0:
                DialPadController.inputKey(panel, "0");
                break;

            case R.id.dial_1:
                DialPadController.inputKey(panel, "1");
                break;
            case R.id.dial_2:
                DialPadController.inputKey(panel, "2");
                break;
            case R.id.dial_3:
                DialPadController.inputKey(panel, "3");
                break;
            case R.id.dial_4:
                DialPadController.inputKey(panel, "4");
                break;
            case R.id.dial_5:
                DialPadController.inputKey(panel, "5");
                break;
            case R.id.dial_6:
                DialPadController.inputKey(panel, "6");
                break;
            case R.id.dial_7:
                DialPadController.inputKey(panel, "7");
                break;
            case R.id.dial_8:
                DialPadController.inputKey(panel, "8");
                break;
            case R.id.dial_9:
                DialPadController.inputKey(panel, "9");
                break;
            // Delete is sent as the empty string rather than as a character.
            case R.id.dial_del:
                DialPadController.inputKey(panel, "");
                break;
            case R.id.dial_mi:
                DialPadController.inputKey(panel, "*");
                break;
            case R.id.dial_jim:
                DialPadController.inputKey(panel, "#");
                break;
            case R.id.dial_choice_contact: {

                String key = panel.searchInput.getText().toString().trim()
                        .replace(" ", "");

                // With nothing typed, the chooser opens with type 3 instead of looking up a
                // number.
                if (key.length() <= 0) {
                    Intent intent = new Intent(panel.context, ChoiceContactActivity.class);
                    intent.putExtra("type", 3);
                    panel.context.startActivity(intent);
                } else {
                    HashMap<String, String[]> phoneinfo;

                    Bundle bundle = new Bundle();

                    ContactCache.getInstance(panel.context);

                    // loadPhoneInfo is called again with true only when the first call gives null
                    // or an empty map.
                    phoneinfo = ContactCache.loadPhoneInfo(false);

                    if (phoneinfo == null || phoneinfo.isEmpty()) {
                        phoneinfo = ContactCache.loadPhoneInfo(true);
                    }
                    // An unknown number is shown with itself as the name and an empty image path;
                    // a known one takes its name from element 0 and its path from element 1.
                    String name = key;
                    String path = "";
                    if (phoneinfo.containsKey(key)) {
                        name = phoneinfo.get(key)[0];
                        path = phoneinfo.get(key)[1];
                    }

                    bundle.putString("name", name);
                    bundle.putString("number", key);
                    bundle.putInt("unread", 0);
                    bundle.putString("path", path);

                    Intent intent2 = new Intent(panel.context,
                            RecordMsgDetailActivity.class);
                    intent2.putExtras(bundle);
                    panel.context.startActivity(intent2);
                    // The input is cleared only after the detail screen has been started.
                    panel.searchInput.setText("");
                }
                break;
            }
            case R.id.dial_callphone: {
                String phoneNum = panel.searchInput.getText().toString().trim()
                        .replace(" ", "");

                // The number serves as both name and number, with no image path. The input is
                // cleared only when startCallOut returns true, so a failed call keeps the digits
                // for another try.
                if (PhoneUtils.startCallOut(panel.context, phoneNum, phoneNum,
                        "")) {
                    panel.searchInput.setText("");
                }
                break;
            }
        }
    }
}
