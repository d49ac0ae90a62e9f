/*
 * Adapter that shows categories, each a ContentValues with id, name, count and img keys, as an
 * avatar and a keyword-highlighted "name ( count )" title. The constructor gets an object from
 * ImageCacheManager and configures options with the team icon drawable and RGB_565. getView
 * recycles rows through CategoryViewHolder and sets the default icon. When img is non-empty, it
 * passes the avatar, img value, options and CategoryImageListener to that object.
 */
package com.dalvaren.superphone.ext;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.image.ImageCacheManager;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Raw list of ContentValues rows; setItems replaces the reference, and null is allowed and
	 * counts as zero rows.
	 */
	private ArrayList items = new ArrayList();
	/**
	 * Highlight term passed to XTextView for every row title; empty until setKeyword is called.
	 */
	private String keyword = "";
	private com.b.a.a.a.a_2 imageListener;
	private com.b.a.a.c_2 displayOptions;
	private com.b.a.a_2 imageLoader;

	public CategoryAdapter(Context mContext) {
		imageListener = new CategoryImageListener(this);
		context = mContext;
		imageLoader = ImageCacheManager.getCache(mContext);
		displayOptions = new com.b.a.a.c_2();
		displayOptions.b(mContext.getResources().getDrawable(R.mipmap.team_list_icon_team));
		displayOptions.a(Bitmap.Config.RGB_565);
		displayOptions.a(mContext.getResources().getDrawable(
				R.mipmap.team_list_icon_team));
		displayOptions.a(com.b.a.a.b_2.a(mContext));
	}
	public final ArrayList getItems() {
		return items;
	}




	public final void setKeyword(String word) {
		keyword = word;
	}
	public final void setItems(ArrayList items) {
		this.items = items;
	}
	@Override
	public final int getCount() {
		return (items == null ? 0 : items.size());
	}

	@Override
	public final Object getItem(int position) {
		// On a null or empty list this returns the position boxed as an Integer instead of a row.
		return (items != null && items.size() > 0 ? items.get(position)
				: Integer.valueOf(position));
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		CategoryViewHolder holder = null;
		// Any binding exception is printed and the row is returned partly bound, e.g. a missing
		// count key makes getAsInteger return null and the unboxing fail.
		try {
			if (convertView != null) {
				holder = (CategoryViewHolder) convertView.getTag();
			} else {
				holder = new CategoryViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(
						R.layout.group_listview_item, null);
				holder.avatar = (CircleImageView) convertView
						.findViewById(R.id.group_listview_item_img);
				holder.nameView = (XTextView) convertView
						.findViewById(R.id.group_listview_item_title);
				convertView.setTag(holder);
			}
			final String categoryId = ((ContentValues) items.get(position))
					.getAsString("id");
			final String categoryName = ((ContentValues) items.get(position))
					.getAsString("name");
			final int categoryCount = ((ContentValues) items.get(position))
					.getAsInteger("count");
			final String categoryImage = ((ContentValues) items.get(position))
					.getAsString("img");
			
			// Resetting to the default icon first stops a recycled row from showing the previous
			// category's image.
			holder.avatar.setImageResource(R.mipmap.team_list_icon_team);
			// Example: name "Work" and count 5 give the text "Work ( 5 ) ".
			holder.nameView.setTextWithKeyword(categoryName + " ( "
					+ categoryCount + " ) ", keyword);
			// A new listener is created on every bind; its onClick does nothing.
			holder.avatar.setOnClickListener(new CategoryClickListener(this));
			
			//加载图片
			if (categoryImage != null && !categoryImage.equals("")) {
				imageLoader.a(holder.avatar,categoryImage, displayOptions, imageListener);
						
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
