/*
 * Dispatches clicks on the conversation screen by view id and works directly on the activity's
 * fields. Besides back, contact picking, scrolling to the top with a refresh, and the contact
 * popup, it toggles an extra panel and a date bar; the date bar's visibility sets activity.tab to
 * 1 or 0. On send it checks the recipients and the text, then splits long text into numbered parts
 * and sends them as single or group messages.
 */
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
		switch (v.getId()) {
		case R.id.top_back:
			activity.saveAndFinish();
			break;
		case R.id.record_detail_add:
			Bundle dataBundle = new Bundle();
			// The address book opens in send-message mode, and its result returns under
			// activity.requestCode.
			dataBundle.putString("type", ActionType.发短信.toString());
			// 联系人列表
			activity.startActivityNamedForResult("MobileAddressBookActivity", activity.requestCode, dataBundle);
			break;
		case R.id.animation_toleft:
			// The tag holds the panel state, "0" for closed and "1" for open; closing also hides
			// the date bar and resets tab to 0.
			if (v.getTag().toString().equals("0")) {
				activity.layoutExtra.setVisibility(View.VISIBLE);
				activity.btnVoice.setImageResource(R.mipmap.menu_icon_close);
				v.setTag("1");
			} else if (v.getTag().toString().equals("1")) {
				v.setTag("0");
				activity.layoutExtra.setVisibility(View.GONE);
				activity.btnVoice.setImageResource(R.mipmap.msg_add);
				// 隐藏日期栏
				activity.dateText.setVisibility(View.GONE);
				activity.layoutDate.setVisibility(View.GONE);
				// Button margins go back to 0, undoing the 50 dp shift applied while the date bar
				// is shown.
				RelativeLayout.LayoutParams sendButtonParams = (RelativeLayout.LayoutParams) activity.btnVoice.getLayoutParams();
				sendButtonParams.topMargin = 0;
				activity.btnVoice.setLayoutParams(sendButtonParams);
				RelativeLayout.LayoutParams recordButtonParams = (RelativeLayout.LayoutParams) activity.btnSend.getLayoutParams();
				recordButtonParams.topMargin = 0;
				activity.btnSend.setLayoutParams(recordButtonParams);
				activity.tab = 0;
			}
			break;
		case R.id.record_detail_send:
			if (PhoneUtils.checkAccountStatus(activity)) {
				// Type 1 needs a non-empty number and type 2 at least one address; any other type
				// skips both checks.
				if (activity.type == 1) {
					if (activity.numbers.length() <= 0) {
						activity.showToast("号码为空");
						return;
					}
				} else if (activity.type == 2) {
					if (activity.addresses == null || activity.addresses.size() <= 0) {
						activity.showToast("群组成员为空");
						return;
					}
				}
				String contents = activity.edtContent.getText().toString().trim();
				// 判断内容是否为空
				if (contents == null || contents.length() <= 0) {
					activity.showToast("请输入内容！");
					return;
				} else {
					// Text over 1500 characters is refused, so at most three parts are ever sent.
					if (contents.length() > 1500) {
						activity.showToast("内容长度超过1500，请精简短信内容！");
						return;
					}
					int contentLenth = contents.length();
					//大于500时候做拆分
					if (contentLenth > 500) {
						int mobileSmsLength = 500;
						// Example: 1201 characters gives ceil(2.402) = 3 parts, covering
						// characters 0–499, 500–999 and 1000–1200.
						double smsSendNum = contentLenth / (double) mobileSmsLength;
						final int countSendNum = (int) Math.ceil(smsSendNum);
						for (int i = 0; i < countSendNum; i++) {
							String end = contents.substring((int)(i * mobileSmsLength), contentLenth);
							// Every part except the last is cut to exactly 500 characters; the
							// last one runs to the end of the text.
							if (i != (countSendNum - 1)) {
								end = contents.substring((int)(i * mobileSmsLength), (int)((i + 1) * mobileSmsLength));
							}
							// Each part gets its 1-based number in full-width brackets, so the
							// recipient sees (1), (2), (3) in order.
							String startSymbol = "（" + (i + 1) + "）";
							end = startSymbol + end;
							if (activity.type == 1) {
								activity.sendMessage(end);
							} else if (activity.type == 2) {
								// A group with only one address is sent as a one-to-one message,
								// and larger groups go through sendGroupMessage.
								if (activity.addresses != null && activity.addresses.size() == 1) {
									activity.sendMessage(end);
								} else {
									activity.sendGroupMessage(end);
								}
							}
							try {
								// The parts are sent in order, with a 10 ms pause between calls.
								Thread.sleep(10);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					} else { 
						if (activity.type == 1) {
							activity.sendMessage(contents);
						} else if (activity.type == 2) {
							if (activity.addresses != null && activity.addresses.size() == 1) {
								activity.sendMessage(contents);
							} else {
								activity.sendGroupMessage(contents);
							}
						}
					}
					// The header slides out after any send that passed the checks, whether it was
					// one part or several.
					activity.slideHeaderOut();
				}
			}
			break;
		case R.id.record_detail_bottom:
			// Scrolls to the top, then starts the list's refresh.
			activity.listView.setSelection(0);
			activity.slideHeaderOut();
			activity.listView.refresh();
			break;
		case R.id.tab_notify:
			// Showing the date bar stamps the current date and time, moves both buttons down by 50
			// dp and sets tab to 1, so later loads and added rows use tab 1. Hiding it reverses
			// all three.
			if (activity.dateText.getVisibility() == View.VISIBLE) {
				activity.dateText.setVisibility(View.GONE);
				activity.layoutDate.setVisibility(View.GONE);
				RelativeLayout.LayoutParams sendButtonParams = (RelativeLayout.LayoutParams) activity.btnVoice.getLayoutParams();
				sendButtonParams.topMargin = 0;
				activity.btnVoice.setLayoutParams(sendButtonParams);
				RelativeLayout.LayoutParams recordButtonParams = (RelativeLayout.LayoutParams) activity.btnSend.getLayoutParams();
				recordButtonParams.topMargin = 0;
				activity.btnSend.setLayoutParams(recordButtonParams);
				activity.tab = 0;
			} else {
				activity.dateText.setText(PhoneUtils.getCurrentDateTime());
				activity.dateText.setVisibility(View.VISIBLE);
				activity.layoutDate.setVisibility(View.VISIBLE);
				int topMargin = activity.dpToPx(50);
				RelativeLayout.LayoutParams sendButtonParams = (RelativeLayout.LayoutParams) activity.btnVoice.getLayoutParams();
				sendButtonParams.topMargin = topMargin;
				activity.btnVoice.setLayoutParams(sendButtonParams);
				RelativeLayout.LayoutParams recordButtonParams = (RelativeLayout.LayoutParams) activity.btnSend.getLayoutParams();
				recordButtonParams.topMargin = topMargin;
				activity.btnSend.setLayoutParams(recordButtonParams);
				activity.tab = 1;
			}
			break;
		case R.id.top_right_imgbtn:
			// Type 1 builds a single contact from the name, number and content, with the content
			// stored as imagePath; type 2 passes the group's addresses.
			ContactPopup smsPhrasePopup = new ContactPopup(activity, activity.names, activity.numbers, activity.content);
			if (activity.type == 1) {
				ArrayList<ContactBean> contacts = new ArrayList<ContactBean>();
				ContactBean contact = new ContactBean();
				contact.name = activity.names;
				contact.number = activity.numbers;
				contact.imagePath = activity.content;
				contacts.add(contact);
				smsPhrasePopup.setContacts(contacts);
			} else if (activity.type == 2) {
				smsPhrasePopup.setContacts(activity.addresses);
			}
			smsPhrasePopup.show(v);
			break;
		default:
			break;
		}
	}
}
