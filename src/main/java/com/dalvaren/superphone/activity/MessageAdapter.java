/*
 * Binds activity.records to the conversation list and reuses row views through ViewHolder. Each
 * row shows the formatted time plus a left bubble for type 1 or a right bubble with send status
 * for type 2; any other type shows only the time. A long click on either bubble opens the copy
 * menu, and on sent rows the retry button opens the resend dialog.
 */
package com.dalvaren.superphone.activity;

import android.content.ContentValues;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;
import com.dalvaren.superphone.util.PhoneUtils;

/**
 * Renders activity.records. Each row is a ContentValues read by the keys id, type, content,
 * ctime, status and name.
 */
final class MessageAdapter extends BaseAdapter {
	
	final RecordMsgDetailActivity activity;
	
	MessageAdapter(RecordMsgDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final int getCount() {
		// A null list counts as empty.
		return activity.records == null ? 0 : activity.records.size();
	}

	@Override
	public final Object getItem(int position) {
		// When there are no records, the position itself is returned instead of a row.
		return activity.records == null || activity.records.size() <= 0 ? position : activity.records.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		try {
			ViewHolder viewHolder;
			if (convertView != null) {
				// A recycled row carries its ViewHolder as its tag, set at inflation, so
				// findViewById runs only once per row view.
				viewHolder = (ViewHolder) convertView.getTag();
			} else {
				viewHolder = new ViewHolder(this);
				convertView = LayoutInflater.from(activity).inflate(R.layout.record_detail_listview_item, null);
				viewHolder.leftLayout = (LinearLayout) convertView.findViewById(R.id.record_detail_listview_layout);
				viewHolder.rightLayout = (LinearLayout) convertView.findViewById(R.id.record_detail_listview_layout_right);
				viewHolder.timeView = (TextView) convertView.findViewById(R.id.record_detail_listview_time);
				viewHolder.leftText = (TextView) convertView.findViewById(R.id.record_detail_listview_item_content);
				viewHolder.rightText = (TextView) convertView.findViewById(R.id.record_detail_listview_item_content_right);
				viewHolder.statusText = (TextView) convertView.findViewById(R.id.record_detail_listview_item_status);	
				viewHolder.retryButton = (ImageButton) convertView.findViewById(R.id.record_detail_listview_nosend);	
				convertView.setTag(viewHolder);
			}
			String messageId = activity.records.get(position).getAsString("id");
			// If a row lacks type or status, unboxing the null Integer throws; the catch below
			// then returns the view without finishing the bind.
			int type = activity.records.get(position).getAsInteger("type");
			String content = activity.records.get(position).getAsString("content");
			String time = activity.records.get(position).getAsString("ctime");
			int status = activity.records.get(position).getAsInteger("status");
			
			String shortNumber = activity.records.get(position).getAsString("name");
			// 如果是发送失败，则显示重发按钮
			if (status == 3 || status == 101 || status == 102 || status == 103 
					|| status == 104) {
				viewHolder.retryButton.setVisibility(View.VISIBLE);
			} else {
				viewHolder.retryButton.setVisibility(View.GONE);
			}
			viewHolder.timeView.setText(PhoneUtils.formatDateSlash(time));
			// Both bubbles are hidden first, because a recycled view may still show the other
			// side.
			viewHolder.leftLayout.setVisibility(View.GONE);
			viewHolder.rightLayout.setVisibility(View.GONE);
			// 接收短信内容
			if (type == 1) {
				viewHolder.leftLayout.setVisibility(View.VISIBLE);
				viewHolder.leftText.setText(content);
				viewHolder.leftText.setOnLongClickListener(new TextCopyLongClickListener(this, content));
			} else if (type == 2) {
				// 发送短信内容
				viewHolder.rightLayout.setVisibility(View.VISIBLE);
				viewHolder.statusText.setText(ReplyStatusHelper.getSendStateText(status));	
				viewHolder.statusText.setTextColor(ReplyStatusHelper.getSendStateColor(status));
				// 如果当前联系人大于1，则使用群发，显示前面的号码
				if (activity.addresses != null && activity.addresses.size() > 1) {
					// In group view the recipient name is prefixed; the span colours characters 0
					// to 3, which is the three-character label before the name.
					String sendContent = "发给：" + shortNumber + "\n" + content;
					SpannableString sp = new SpannableString(sendContent); 
					sp.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.white)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					viewHolder.rightText.setText(sp);
				} else {
					viewHolder.rightText.setText(content);
				}
				viewHolder.rightText.setOnLongClickListener(new ContentCopyLongClickListener(this, content));
				// The listener captures this row's content and id, so a resend targets this exact
				// message.
				viewHolder.retryButton.setOnClickListener(new ResendClickListener(this, content, messageId));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
