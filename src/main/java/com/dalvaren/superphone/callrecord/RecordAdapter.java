/*
 * Binds the fragment's records list of ContentValues rows to list items and attaches the three row
 * listeners. Each bind first resets the recycled view. It then fills the view either from a fixed
 * shortcut entry (rows with a "tab" key) or from a call or message record, styled by "recordtype"
 * and, for call rows, by "type". Names and avatar paths come from the phone info map in
 * fragment.recordDb and are written back into the row, so the listeners later read the resolved
 * values. Avatars are shown at once when the image loader returns a bitmap; otherwise they are
 * loaded with a RecordImageListener.
 */
package com.dalvaren.superphone.callrecord;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.CircleImageView;
import com.dalvaren.superphone.ext.XTextView;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;
import com.dalvaren.superphone.util.PhoneUtils;

final class RecordAdapter extends BaseAdapter {

	/**
	 * The owning fragment. The adapter and its listeners read records, recordDb, imageLoader and
	 * displayOptions from it, and call back into it to open screens.
	 */
	final RecordFragment fragment;
	
	RecordAdapter(RecordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final int getCount() {
		// A null list shows as an empty list instead of failing.
		return fragment.records == null ? 0 : fragment.records.size();
	}

	@Override
	public final Object getItem(int position) {
		// With no rows, the position itself is returned in place of a row.
		return (fragment.records == null || fragment.records.size() <= 0) ? position : fragment.records.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		RecordViewHolder holder = null;
		try {
			// A recycled view carries its holder as its tag, so findViewById runs only when a new
			// item is inflated.
			if (view != null) {
				holder = (RecordViewHolder) view.getTag();
			} else {
				holder = new RecordViewHolder(fragment);
				view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.record_listview_item, null);
				holder.loadingView = (TextView) view.findViewById(R.id.record_listview_item_flag);
				holder.nameView = (XTextView) view.findViewById(R.id.record_listview_item_name);
				holder.numberView = (XTextView) view.findViewById(R.id.record_listview_item_content);
				holder.timeView = (TextView) view.findViewById(R.id.record_listview_item_time);
				holder.countView = (TextView) view.findViewById(R.id.record_listview_item_count);
				holder.avatar = (CircleImageView) view.findViewById(R.id.record_listview_item_photo);
				holder.layout = (RelativeLayout) view.findViewById(R.id.record_listview_item_layout);
				holder.icon = (ImageView) view.findViewById(R.id.record_listview_item_img);
				view.setTag(holder);
			}
			
			// Resets what a previous row may have changed: the letter circle is shown, the avatar
			// is hidden and cleared, and both text colors return to default, since missed calls
			// turn them red.
			holder.loadingView.setVisibility(View.VISIBLE);
			holder.avatar.setVisibility(View.INVISIBLE);
			holder.avatar.setImageBitmap(null);
			holder.nameView.setTextColor(fragment.getResources().getColor(R.color.txt_color));
			holder.numberView.setTextColor(fragment.getResources().getColor(R.color.txt_gray_color));
			
			// Shortcut rows have no time, count or direction icon, so those parts are blanked.
			if (fragment.records.get(position).containsKey("tab")) {
				holder.timeView.setText("");
				holder.loadingView.setText("");
				holder.numberView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				holder.countView.setVisibility(View.GONE);
				
				String tab = fragment.records.get(position).getAsString("tab");
				if (tab.equals("tab_notify")) {
					holder.nameView.setText("通知短信");
					holder.numberView.setText("新的预约会议通知");
					holder.loadingView.setBackgroundResource(R.mipmap.home_icon_notice);
				} else if(tab.equals("tab_meeting")) {
					holder.nameView.setText("多方通话");
					holder.numberView.setText("立即发起多方通话");
					holder.loadingView.setBackgroundResource(R.mipmap.home_icon_meeting);
				} else if(tab.equals("tab_demo")) {
					holder.nameView.setText("模拟团队");
					holder.numberView.setText("体验团队高效工作");
					holder.loadingView.setBackgroundResource(R.mipmap.home_icon_demo);
				}
			} else {
				String name = fragment.records.get(position).getAsString("name").trim();
				String fid = fragment.records.get(position).getAsString("id");
				String recordid = fragment.records.get(position).getAsString("recordid");
				String number = fragment.records.get(position).getAsString("number").trim();
				String content = fragment.records.get(position).getAsString("content");
				String timer = fragment.records.get(position).getAsString("ctime");
				int recordtype = fragment.records.get(position).getAsInteger("recordtype");
				int unread = fragment.records.get(position).getAsInteger("unread");
				int type = fragment.records.get(position).getAsInteger("type");
				String avatarPath = fragment.records.get(position).getAsString("path");
				
				// Call and message rows look up their number in the phone info map. Entry index 0
				// is used as the name and index 1 as the avatar path. Conference rows (type 1)
				// keep their own name.
				if (recordtype != 1) {
					if (fragment.recordDb.loadPhoneInfo(false).containsKey(number)) {
						name = ((String[]) fragment.recordDb.loadPhoneInfo(false).get(number))[0];
						// Written back so the click listeners pass on the resolved name.
						fragment.records.get(position).put("name", name);
					}
				}
				// Example: a record with an empty name and number "1001" shows "1001" as its
				// title.
				if (name == null || name.trim().length() <= 0) {
					name = number;
				}
				
				holder.nameView.setText(name);
				holder.timeView.setText(PhoneUtils.formatFriendlyDate(timer));
				// The badge is hidden by default; only type 2 can show it.
				holder.countView.setVisibility(View.GONE);
				
				int drawable = 0;
				// A random icon is picked on the first bind and stored in the row, so later binds
				// and the click listeners reuse the same one.
				if (fragment.records.get(position).containsKey("drawable")) {
					drawable = fragment.records.get(position).getAsInteger("drawable");
				} else {
					drawable = ReplyStatusHelper.randomIconResId();
					fragment.records.get(position).put("drawable", drawable);
				}
				
				// Conference and group rows show the team icon with no letter. Single rows show
				// the first character of the name on their stored icon.
				if (recordtype == 1 || recordtype == 4) {
					String fistWord = "";
					holder.loadingView.setText(fistWord);
					holder.loadingView.setBackgroundResource(R.mipmap.home_icon_team);
					holder.numberView.setText(content);
				} else if (recordtype == 2) {
					String fistWord = name.equals("") ? "" : String.valueOf(name.charAt(0));
					holder.loadingView.setText(fistWord);
					holder.loadingView.setBackgroundResource(drawable);
					
					// Badge rule: 1 to 99 shows the count, 100 or more shows "99+", and zero or
					// below leaves the badge hidden. For example, 150 unread shows "99+".
					if (unread > 0 && unread < 100) {
						holder.countView.setVisibility(View.VISIBLE);
						holder.countView.setText(String.valueOf(unread));
					} else if (unread >= 100){
						holder.countView.setVisibility(View.VISIBLE);
						holder.countView.setText("99+");
					}
					
					holder.numberView.setText(content);
				} else if (recordtype == 3) {
					String fistWord = name.equals("") ? "" : String.valueOf(name.charAt(0));
					holder.loadingView.setText(fistWord);
					holder.loadingView.setBackgroundResource(drawable);
					holder.numberView.setText(number);
				}
				
				// Direction icon for record types 1 and 3: "type" 1 is incoming, 2 outgoing and 3
				// missed, which also colors both texts red. Types 2 and 4 get the message icon.
				if (recordtype == 1 || recordtype == 3) {
					if (type == 1) {
						holder.numberView.setCompoundDrawablesWithIntrinsicBounds(fragment.getResources().getDrawable(R.mipmap.icon_call_in), null, null, null);
					} else if (type == 2) {
						holder.numberView.setCompoundDrawablesWithIntrinsicBounds(fragment.getResources().getDrawable(R.mipmap.icon_call_out), null, null, null);
					} else if (type == 3) {
						holder.numberView.setCompoundDrawablesWithIntrinsicBounds(fragment.getResources().getDrawable(R.mipmap.icon_call_un_in), null, null, null);
						
						holder.nameView.setTextColor(Color.RED);
						holder.numberView.setTextColor(Color.RED);
					}
				} else {
					holder.numberView.setCompoundDrawablesWithIntrinsicBounds(fragment.getResources().getDrawable(R.mipmap.icon_message), null, null, null);
				}
				
				// 加载系统通讯录头像
				if (recordtype == 1) {
					// Conference rows use their id as the avatar lookup key.
					if (fragment.recordDb.loadPhoneInfo(false).containsKey(fid)) {
						avatarPath = ((String[]) fragment.recordDb.loadPhoneInfo(false).get(fid))[1];
					}
				} else {
					// Other rows use their number. A found entry replaces the row's own "path".
					if (fragment.recordDb.loadPhoneInfo(false).containsKey(number)) {
						avatarPath = ((String[]) fragment.recordDb.loadPhoneInfo(false).get(number))[1];
					}
				}
				
				if (avatarPath != null && !avatarPath.equals("")) {
					// Stored so the screens and dialogs opened from this row receive the same
					// avatar path.
					fragment.records.get(position).put("path", avatarPath);
					// When this call returns a bitmap, it replaces the letter circle at once. When
					// it returns null, the second call is given the avatar view and a listener
					// holding this holder.
					Bitmap bitmap = fragment.imageLoader.a(avatarPath, fragment.displayOptions);
					if (bitmap != null) {
						holder.loadingView.setVisibility(View.INVISIBLE);
						holder.avatar.setVisibility(View.VISIBLE);
						holder.avatar.setImageBitmap(bitmap);
					} else {
						fragment.imageLoader.a(holder.avatar, avatarPath, fragment.displayOptions, new RecordImageListener(fragment, holder));
					}
				}
			}
			
			// Listeners are recreated on every bind so a recycled view points at its new position,
			// not at the row it showed before.
			holder.layout.setOnLongClickListener(new RecordLongClickListener2(this, position));
			holder.layout.setOnClickListener(new RecordClickListener(this, position));
			holder.icon.setOnClickListener(new RecordActionListener(this, position));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return view;
	}

}
