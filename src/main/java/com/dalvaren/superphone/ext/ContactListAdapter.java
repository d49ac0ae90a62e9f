/*
 * Backs a contact ListView in which each row shows a highlighted name and number, an
 * initial-letter badge on a per-contact random background, a letter header where the index letter
 * changes, an optional check icon, and an avatar. Callers supply the contacts, keyword, selection
 * map or list and check mode through setters. initImageOptions must run before any row with an
 * image path is drawn, because getView uses imageLoader and displayOptions. getView also writes
 * drawable, viewMode and imagePath back into each ContactBean, so later binds and any other holder
 * of the same list see those values.
 */
package com.dalvaren.superphone.ext;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.a.a_2;
import com.b.a.a.c_2;
import com.dalvaren.superphone.R;
import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.image.ImageCacheManager;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ContactListAdapter extends BaseAdapter {

	// 上下文
	private Context context;

	// contacts初始数据
	private ArrayList contacts;

	// 选中的联系人数据
	private ArrayList selectedContacts;

	// ListView带有checkbox的item以Map的形式存储
	private LinkedHashMap selectedMap;

	// ListView item图片加载器
	private a_2 imageLoader;

	// 图片加载显示项
	private c_2 displayOptions;

	// item展现带有checkbox标记
	private boolean checkMode;

	/**
	 * Set only by selectAll and never cleared here; while it is true, getView consults
	 * selectedContacts or selectedMap to decide which rows are checked.
	 */
	private boolean allSelected;

	// 搜索关键字
	private String keyword;

	public ContactListAdapter(Context context) {
		// The defaults are an empty keyword, check mode on, and an empty list and map, so getCount
		// and containsKey work before any setter runs; selectedContacts stays null until it is
		// set.
		this.keyword = "";
		this.checkMode = true;
		this.allSelected = false;
		this.contacts = new ArrayList();
		this.selectedMap = new LinkedHashMap();
		this.context = context;
	}

	// 初始化Imageloader
	public final void initImageOptions() {
		imageLoader = ImageCacheManager.rebuildCache(context);
		displayOptions = new c_2();
		displayOptions.a(Bitmap.Config.RGB_565);
		displayOptions.b(context.getResources().getDrawable(R.mipmap.icon_list_head));
		displayOptions.a(context.getResources().getDrawable(R.mipmap.icon_list_head));
		// 50 dp is converted to pixels and used for both arguments of the g object, for example
		// 150 px at density 3.
		int pixel = PhoneUtils.dpToPx(context, 50.0F);
		displayOptions.a(new com.b.a.a.b.g(pixel, pixel));
	}

	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public final void setContacts(ArrayList contacts) {
		this.contacts = contacts;
	}

	public final void setSelectedMap(LinkedHashMap selectedMap) {
		this.selectedMap = selectedMap;
	}

	public final void setCheckMode(boolean checkMode) {
		this.checkMode = checkMode;
	}

	public final a_2 getImageLoader() {
		return imageLoader;
	}

	public final void setSelectedContacts(ArrayList selectedContacts) {
		this.selectedContacts = selectedContacts;
	}

	public final c_2 getDisplayOptions() {
		return displayOptions;
	}

	public final ArrayList getContacts() {
		return this.contacts;
	}

	public final void selectAll() {
		allSelected = true;
	}

	@Override
	public final int getCount() {
		// A null list, which setContacts can install, counts as zero rows.
		return contacts == null ? 0 : contacts.size();
	}

	@Override
	public final Object getItem(int position) {
		return contacts == null ? 0 : contacts.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ChatViewHolder holder;
		View contactView = null;
		// Any exception during binding is printed and swallowed, and the method then returns
		// whatever contactView holds, which is null if inflation itself failed.
		try {
			// A new row inflates the layout and stores its views in a ChatViewHolder set as the
			// tag; a recycled row gets its holder back from that tag.
			if (convertView == null) {
				// 初始化ViewHolder
				holder = new ChatViewHolder(this);

				// 初始化convertView
				contactView = LayoutInflater.from(context).inflate(R.layout.address_book_listview_item, null);

				holder.initialView = (TextView) contactView.findViewById(R.id.contact_listview_item_img);
				holder.nameView = (XTextView) contactView.findViewById(R.id.contact_listview_item_name);
				holder.numberView = (XTextView) contactView.findViewById(R.id.contact_listview_item_number);
				holder.headerLayout = (LinearLayout) contactView.findViewById(R.id.contact_letter_layout);
				holder.headerText = (TextView) contactView.findViewById(R.id.contact_letter);
				holder.actionIcon = (ImageView) contactView.findViewById(R.id.contact_listview_item_check);
				holder.avatar = (CircleImageView) contactView.findViewById(R.id.contact_listview_item_photo);

				contactView.setTag(holder);
			} else {
				contactView = convertView;
				holder = (ChatViewHolder) contactView.getTag();
			}

			String contactID = ((ContactBean) this.contacts.get(position)).id;
			String contactName = ((ContactBean) this.contacts.get(position)).name;
			String contactNumber = ((ContactBean) this.contacts.get(position)).number;
			String searchIndex = ((ContactBean) this.contacts.get(position)).firstLetter;

			final String path = ((ContactBean) this.contacts.get(position)).imagePath;

			// Every bind first resets the row to the badge with no avatar, because a recycled row
			// may still show the previous contact's picture.
			holder.initialView.setVisibility(View.VISIBLE);
			holder.avatar.setVisibility(View.INVISIBLE);
			holder.avatar.setImageBitmap(null);

			holder.nameView.setHighlightText(contactName, keyword);
			holder.numberView.setHighlightText(contactNumber, keyword);
			// The badge shows the first character of the name, or nothing when the name is empty.
			holder.initialView.setText(contactName.equals("") ? "" : String.valueOf(contactName.charAt(0)));

			int tailBg = ((ContactBean) contacts.get(position)).drawable;
			// A drawable of 0 means none has been chosen yet. The random resource is stored on the
			// bean, so the contact keeps the same background on later binds.
			if (tailBg == 0) {
				tailBg = ReplyStatusHelper.randomIconResId();
				((ContactBean) contacts.get(position)).drawable = tailBg;
			}
			holder.initialView.setBackgroundResource(tailBg);

			// 如果联系人排在第一位或者与上一位联系人的字母拼音下标不同
			if ((position == 0) || (!searchIndex.equals(((ContactBean) this.contacts.get(position - 1)).firstLetter))) {
				holder.headerLayout.setVisibility(View.VISIBLE);
				holder.headerText.setText(searchIndex);
			} else {
				holder.headerLayout.setVisibility(View.GONE);
			}

			// Without check mode the check icon is removed and both the badge and the avatar are
			// aligned to the parent's left edge.
			if (checkMode) {
				// selected can only become true while allSelected is set.
				boolean selected = false;

				// 代表着已经选择了全部联系人
				if (allSelected) {
					// With no selectedContacts list, a row is selected if selectedMap holds an
					// entry with the same trimmed number whose viewMode is -1.
					if (selectedContacts == null) {
						if ((selectedMap != null) && (selectedMap.size() > 0)) {
							Iterator it = selectedMap.entrySet().iterator();
							while (it.hasNext()) {
								Map.Entry entry = (Map.Entry) it.next();
								// 号码相同且已标记为选中的联系人
								if (((ContactBean) entry.getValue()).number.trim().equals(contactNumber.trim())
										&& ((ContactBean) entry.getValue()).viewMode == -1) {
									selected = true;
									break;
								}
							}
						}
					} else {
						// When selectedContacts is set, it takes the place of the map, and any
						// entry with the same trimmed number selects the row.
						if ((selectedContacts != null) && (selectedContacts.size() > 0)) {
							for (int i = 0; i < selectedContacts.size(); i++) {
								if (((ContactBean) this.selectedContacts.get(i)).number.trim().equals(contactNumber.trim())) {
									selected = true;
									break;
								}
							}
						}
					}
				}

				if (selected) {
					// 如果checkbox是勾选状态
					holder.actionIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.login_chb_s));
					((ContactBean) this.contacts.get(position)).viewMode = -1;
				} else {
					// An unselected row first gets login_chb_s. Unless its number equals the
					// stored super_host_phone value, it then gets chb_s_disable if its id is a key
					// of selectedMap, or login_chb_n if not, with viewMode 0. The host's own
					// number keeps login_chb_s and viewMode -1.
					holder.actionIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.login_chb_s));
					// 如果联系人并不是自己本身
					if (!PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone").equals(contactNumber)) {
						if (selectedMap.containsKey(contactID)) {
							// 已选中的联系人
							holder.actionIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.chb_s_disable));
						} else {
							// 未选中的联系人
							holder.actionIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.login_chb_n));
						}
						((ContactBean) this.contacts.get(position)).viewMode = 0;
					} else {
						((ContactBean) this.contacts.get(position)).viewMode = -1;
					}
				}
			} else {
				// 不显示选择图标，头像靠左对齐
				holder.actionIcon.setVisibility(View.GONE);
				((RelativeLayout.LayoutParams) holder.initialView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				((RelativeLayout.LayoutParams) holder.avatar.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			}

			Bitmap avatarBitmap = null;
			// The path comes from the bean's own imagePath when one is set, and otherwise from
			// element 1 of the ContactCache phone-info entry for this number.
			String imageStr = "";

			// 如果没有直接传入头像
			if ((path == null) || (path.equals(""))) {
				// 从缓存中查找该号码的头像路径
				if (ContactCache.getInstance(this.context).loadPhoneInfo(false).containsKey(contactNumber)) {
					imageStr = ((String[]) ContactCache.getInstance(this.context).loadPhoneInfo(false).get(contactNumber))[1];
				}
			} else {
				imageStr = path;
			}

			// With no path the row keeps the badge from the reset above.
			if ((imageStr == null) || (imageStr.equals(""))) {
				return contactView;
			}

			((ContactBean) this.contacts.get(position)).imagePath = imageStr;

			// The path was just stored on the bean, so later binds use it directly. A non-null
			// bitmap from this two-argument call is shown at once, and the method returns without
			// creating a listener.
			avatarBitmap = imageLoader.a(imageStr, displayOptions);

			if (avatarBitmap != null) {
				holder.initialView.setVisibility(View.INVISIBLE);
				holder.avatar.setVisibility(View.VISIBLE);
				holder.avatar.setImageBitmap(avatarBitmap);
				return contactView;
			}

			// Otherwise the avatar view, path, options and an AvatarLoadListener2 go to the
			// four-argument call; that listener swaps the badge for the avatar when it receives a
			// non-null bitmap.
			imageLoader.a(holder.avatar, imageStr, displayOptions, new AvatarLoadListener2(this, holder));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return contactView;
	}
}
