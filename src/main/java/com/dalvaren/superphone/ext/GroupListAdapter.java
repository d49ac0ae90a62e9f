/*
 * Backs a list of group members in which each row shows an initial badge, or the add-group item
 * when viewMode is 3, plus a click listener built for that row. Callers set the contacts, and
 * initImageOptions must run before getView reaches a member whose number has a cached image path.
 * getView writes drawable and imagePath back onto each ContactBean.
 */
package com.dalvaren.superphone.ext;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.a.a_2;
import com.b.a.a.c_2;
import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.image.ImageCacheManager;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

public final class GroupListAdapter extends BaseAdapter {

	private a_2 imageLoader;
	private c_2 displayOptions;
	/**
	 * ContactClickListener2 reads these two fields directly at click time.
	 */
	ArrayList contacts;
	Context context;

	public GroupListAdapter(Context context) {
		this.contacts = new ArrayList();
		this.context = context;
	}

	public final ArrayList getContacts() {
		return this.contacts;
	}

	public final void setContacts(ArrayList contacts) {
		this.contacts = contacts;
	}

	// 初始化Imageloader
	public final void initImageOptions() {

		// Uses ImageCacheManager.getCache, where ContactListAdapter uses rebuildCache; the options
		// are the same: the icon_list_head drawables and a 50 dp square size.
		imageLoader = ImageCacheManager.getCache(context);
		displayOptions = new c_2();
		displayOptions.a(Bitmap.Config.RGB_565);
		displayOptions.b(context.getResources().getDrawable(R.mipmap.icon_list_head));
		displayOptions.a(context.getResources().getDrawable(R.mipmap.icon_list_head));
		int pixel = PhoneUtils.dpToPx(context, 50.0F);
		displayOptions.a(new com.b.a.a.b.g(pixel, pixel));

	}

	@Override
	public final int getCount() {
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

		GroupViewHolder2 holder = null;

		if (convertView == null) {

			// 初始化ViewHolder
			holder = new GroupViewHolder2(this);

			// 初始化view
			convertView = LayoutInflater.from(context).inflate(R.layout.group_set_listitem, null);

			holder.container = (RelativeLayout) convertView.findViewById(R.id.group_set_listview_item_img_layout);

			holder.initialView = (TextView) convertView.findViewById(R.id.group_set_listview_item_img);
			holder.nameView = (TextView) convertView.findViewById(R.id.group_set_listview_item_name);
			holder.imageView = (ImageView) convertView.findViewById(R.id.group_set_del);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.group_set_listview_item_photo);
			convertView.setTag(holder);

		} else {
			holder = (GroupViewHolder2) convertView.getTag();
		}

		holder.imageView.setVisibility(View.GONE);
		final String name = ((ContactBean) this.contacts.get(position)).name;
		final String number = ((ContactBean) this.contacts.get(position)).number;

		// viewMode is copied into the holder so that GroupImageListener can decide later whether
		// to show the bitmap.
		final int viewMode = ((ContactBean) this.contacts.get(position)).viewMode;
		holder.viewType = viewMode;
		int tailBg = ((ContactBean) contacts.get(position)).drawable;
		// Rows in mode 3 also get a drawable assigned, although they display gridview_add_group.
		if (tailBg == 0) {
			tailBg = ReplyStatusHelper.randomIconResId();
			((ContactBean) contacts.get(position)).drawable = tailBg;
		}

		// 如果是“一键转群”
		if (viewMode == 3) {
			// A mode 3 row has no initial text and shows a fixed green label.
			holder.initialView.setText("");
			holder.initialView.setBackgroundResource(R.mipmap.gridview_add_group);
			holder.nameView.setTextColor(context.getResources().getColor(R.color.mygreen));
			holder.nameView.setText("一键转群");
		} else {
			holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
			holder.initialView.setBackgroundResource(tailBg);
			holder.initialView.setText(name.equals("") ? "" : String.valueOf(name.charAt(0)));
			holder.nameView.setText(name);
		}

		// A new listener is created on every bind and replaces the one a recycled row held, so
		// each click uses this position's data.
		holder.container.setOnClickListener(new ContactClickListener2(this, viewMode, name, number, position));

		// 查看头像缓存中是否已经存在
		holder.avatar.setImageDrawable(null);
		// The avatar is reset before any request, so a recycled row does not keep the previous
		// member's picture.
		holder.avatar.setVisibility(View.INVISIBLE);
		holder.initialView.setVisibility(View.VISIBLE);
		if (viewMode != 3) {// 不是一键转群
			// The path comes only from element 1 of the ContactCache phone-info entry, and the
			// request always goes through the listener. The path is then stored on the bean, and
			// ContactClickListener2 passes it on to the detail screen.
			if (ContactCache.getInstance(context).loadPhoneInfo(false).containsKey(number)) {
				final String icon = ((String[]) ContactCache.getInstance(context).loadPhoneInfo(false).get(number))[1];
				// 如果头像路径不为空
				if ((icon != null) && (!icon.equals(""))) {
					imageLoader.a(holder.avatar, icon, displayOptions, new GroupImageListener(this, holder));
					((ContactBean) this.contacts.get(position)).imagePath = icon;
				}
			}
		}

		return convertView;
	}
}
