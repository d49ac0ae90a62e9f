package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.ext.ContactPopup;
import com.dalvaren.superphone.util.ActionType;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

/**
 * @category 短信详情页各按钮的点击事件类
 *
 */
final class RecordMsgButtonListener implements View.OnClickListener {
	
	private final RecordMsgDetailActivity activity;
	
	RecordMsgButtonListener(RecordMsgDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Each button is dispatched by view id; any other id is ignored.
		switch (v.getId()) {
		case R.id.id_back_btn:
			activity.saveAndFinish();
			break;
		case R.id.id_create_group:
			Bundle dataBundle = new Bundle();
			dataBundle.putString("type", ActionType.发短信.toString());
			// 联系人列表
			activity.startActivityNamedForResult("MobileAddressBookActivity", activity.requestCode, dataBundle);
			break;
		case R.id.id_change_voice:
			// The tag holds "0" while the extra panel is collapsed and "1" while it is open; any
			// other tag value leaves the panel unchanged.
			if (v.getTag().toString().equals("0")) {
				activity.extraPanel.setVisibility(View.VISIBLE);
				activity.voiceButton.setImageResource(R.drawable.record_btn_pressed);
				v.setTag("1");
			} else if (v.getTag().toString().equals("1")) {
				// Collapsing also undoes the date bar state: both button margins go back to 0 and
				// tab resets to 0, the same as turning the date bar off.
				v.setTag("0");
				activity.extraPanel.setVisibility(View.GONE);
				activity.voiceButton.setImageResource(R.drawable.record_btn_normal);
				// 隐藏日期栏
				activity.dateText.setVisibility(View.GONE);
				activity.dateBar.setVisibility(View.GONE);
				RelativeLayout.LayoutParams sendButtonParams = (RelativeLayout.LayoutParams) activity.voiceButton.getLayoutParams();
				sendButtonParams.topMargin = 0;
				activity.voiceButton.setLayoutParams(sendButtonParams);
				RelativeLayout.LayoutParams recordButtonParams = (RelativeLayout.LayoutParams) activity.recordButton.getLayoutParams();
				recordButtonParams.topMargin = 0;
				activity.recordButton.setLayoutParams(recordButtonParams);
				activity.tab = 0;
			}
			break;
		case R.id.id_send_message_btn:
			// Nothing is validated or sent unless the account check passes.
			if (PhoneUtils.checkAccountStatus(activity)) {
				// Type 1 needs a non-empty number and type 2 a non-empty contact list; other types
				// skip both checks.
				if (activity.type == 1) {
					if (activity.numbers.length() <= 0) {
						activity.showToast("号码为空");
						return;
					}
				} else if (activity.type == 2) {
					if (activity.contacts == null || activity.contacts.size() <= 0) {
						activity.showToast("群组成员为空");
						return;
					}
				}
				// Trimmed first, so input of only whitespace counts as empty.
				String contents = activity.inputEdit.getText().toString().trim();
				// 判断内容是否为空
				if (contents == null || contents.length() <= 0) {
					activity.showToast("请输入内容！");
					return;
				} else {
					// This 1500 cap keeps the split below to at most 3 parts.
					if (contents.length() > 1500) {
						activity.showToast("内容长度超过1500，请精简短信内容！");
						return;
					}
					int contentLenth = contents.length();
					//大于500时候做拆分
					if (contentLenth > 500) {
						int mobileSmsLength = 500;
						double smsSendNum = contentLenth / (double) mobileSmsLength;
						final int countSendNum = (int) Math.ceil(smsSendNum);
						for (int i = 0; i < countSendNum; i++) {
							String end = contents.substring((int)(i * mobileSmsLength), contentLenth);
							// Every part except the last is exactly 500 characters; the last runs
							// to the end of the text.
							if (i != (countSendNum - 1)) {
								end = contents.substring((int)(i * mobileSmsLength), (int)((i + 1) * mobileSmsLength));
							}
							String startSymbol = "（" + (i + 1) + "）";
							end = startSymbol + end;
							if (activity.type == 1) {
								activity.sendMessage(end);
							} else if (activity.type == 2) {
								// A group with a single member is sent as an ordinary message, not
								// a group message.
								if (activity.contacts != null && activity.contacts.size() == 1) {
									activity.sendMessage(end);
								} else {
									activity.sendGroupMessage(end);
								}
							}
							// A 10 ms pause between parts on the calling thread. An interrupt is
							// logged and the loop goes on.
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					} else { 
						if (activity.type == 1) {
							activity.sendMessage(contents);
						} else if (activity.type == 2) {
							if (activity.contacts != null && activity.contacts.size() == 1) {
								activity.sendMessage(contents);
							} else {
								activity.sendGroupMessage(contents);
							}
						}
					}
					// Runs after any successful send path, whether or not the text was split.
					activity.showSendMsgAnim();
				}
			}
			break;
		case R.id.id_back_to_bottom:
			// Jumps to list position 0, hides the header, then refreshes the list.
			activity.listView.setSelection(0);
			activity.slideHeaderOut();
			activity.listView.refresh();
			break;
		case R.id.id_date_bar:
			// Showing the bar stamps the current time, pushes both buttons down 50dp to clear it,
			// and sets tab to 1. Hiding it undoes all three. Tab is stored with outgoing messages
			// and picks which records LoadMessagesTask queries.
			if (activity.dateText.getVisibility() == View.VISIBLE) {
				activity.dateText.setVisibility(View.GONE);
				activity.dateBar.setVisibility(View.GONE);
				RelativeLayout.LayoutParams sendButtonParams = (RelativeLayout.LayoutParams) activity.voiceButton.getLayoutParams();
				sendButtonParams.topMargin = 0;
				activity.voiceButton.setLayoutParams(sendButtonParams);
				RelativeLayout.LayoutParams recordButtonParams = (RelativeLayout.LayoutParams) activity.recordButton.getLayoutParams();
				recordButtonParams.topMargin = 0;
				activity.recordButton.setLayoutParams(recordButtonParams);
				activity.tab = 0;
			} else {
				activity.dateText.setText(PhoneUtils.getCurrentDateTime());
				activity.dateText.setVisibility(View.VISIBLE);
				activity.dateBar.setVisibility(View.VISIBLE);
				int topMargin = activity.dpToPx(50);
				RelativeLayout.LayoutParams sendButtonParams = (RelativeLayout.LayoutParams) activity.voiceButton.getLayoutParams();
				sendButtonParams.topMargin = topMargin;
				activity.voiceButton.setLayoutParams(sendButtonParams);
				RelativeLayout.LayoutParams recordButtonParams = (RelativeLayout.LayoutParams) activity.recordButton.getLayoutParams();
				recordButtonParams.topMargin = topMargin;
				activity.recordButton.setLayoutParams(recordButtonParams);
				activity.tab = 1;
			}
			break;
		case R.id.id_easy_phrase:
			// Type 1 passes the current number as a one-element contact list; type 2 passes the
			// group list. Any other type sets no contacts.
			ContactPopup smsPhrasePopup = new ContactPopup(activity, activity.names, activity.numbers, activity.recordPath);
			if (activity.type == 1) {
				ArrayList<ContactBean> contacts = new ArrayList<ContactBean>();
				ContactBean contact = new ContactBean();
				contact.name = activity.names;
				contact.number = activity.numbers;
				contact.recordPath = activity.recordPath;
				contacts.add(contact);
				smsPhrasePopup.setContacts(contacts);
			} else if (activity.type == 2) {
				smsPhrasePopup.setContacts(activity.contacts);
			}
			smsPhrasePopup.show(v);
			break;
		default:
			break;
		}
	}
}
