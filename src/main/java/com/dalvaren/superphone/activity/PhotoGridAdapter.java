/*
 * Grid adapter over PhotoActivity.items, a list of path strings read from the activity on every
 * call. Cells are recycled through a PhotoGridHolder kept as the view tag. The entry equal to a
 * fixed marker string shows the item layout instead of a photo. Every other entry is loaded
 * asynchronously from its path through the activity's image loader.
 */
package com.dalvaren.superphone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.Serializable;
import com.dalvaren.superphone.R;

final class PhotoGridAdapter extends BaseAdapter {
	final PhotoActivity activity;

	private PhotoGridAdapter(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		int size = 0;
		if (activity.items != null) {
			size = activity.items.size();
		}
		return size;
	}

	@Override
	public final Object getItem(int position) {
		// With no items list, this returns the boxed position itself instead of a path.
		Object item = position;
		if (activity.items != null) {
			item = (Serializable) activity.items.get(position);
		}
		return item;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		PhotoGridHolder holder = null;
		if (convertView == null) {
			holder = new PhotoGridHolder(activity);
			view = LayoutInflater.from(activity).inflate(R.layout.photo_gridview_item, null);
			holder.itemLayout = (LinearLayout) view.findViewById(R.id.photo_gridview_item_layout);
			holder.checkIcon = (ImageView) view.findViewById(R.id.photo_gridview_item_check);
			holder.photoView = (ImageView) view.findViewById(R.id.photo_gridview_item_img);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (PhotoGridHolder) view.getTag();
		}
		// The check icon is set on every bind, because a recycled view still shows the previous
		// cell's drawable. Only the cell at selectedIndex gets the checked drawable.
		if (activity.selectedIndex == position) {
			holder.checkIcon.setImageDrawable(activity.getResources().getDrawable(R.mipmap.login_chb_s));
		} else {
			holder.checkIcon.setImageDrawable(activity.getResources().getDrawable(R.mipmap.login_chb_n));
		}
		
		// getCount returns 0 when items is null, so this is reached only when a list exists.
		String path = (String) activity.items.get(position);
		if (path.equals("#%\u62cd\u6444\u7167\u7247%#")) {
			holder.itemLayout.setVisibility(View.VISIBLE);
			holder.checkIcon.setVisibility(View.GONE);
			holder.photoView.setVisibility(View.GONE);
		} else {
			holder.itemLayout.setVisibility(View.GONE);
			holder.checkIcon.setVisibility(View.VISIBLE);
			holder.photoView.setVisibility(View.VISIBLE);
			holder.photoView.setTag(path);
			PhotoImageLoadListener listener = new PhotoImageLoadListener(activity, holder);
			activity.imageLoader.a(holder.photoView, path, listener);
		}
		return view;
	}

	/**
	 * The byte parameter only picks this package-visible constructor, which delegates to the
	 * private one.
	 */
	PhotoGridAdapter(PhotoActivity activity, byte b) {
		this(activity);
	}
}
