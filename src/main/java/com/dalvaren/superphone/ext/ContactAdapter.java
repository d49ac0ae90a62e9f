/*
 * Binds a plain contact list to rows built from the layout ChoiceContactAdapter uses, with the
 * delete view hidden. Each bind resets the recycled ContactViewHolder and draws the name and its
 * first letter over a per-contact background. It then tries the avatar path from ContactCache's
 * phone-info map, with a deferred load through AvatarLoadListener. A ContactClickListener per row
 * opens the detail screen, and initImageLoader must run before a row with a cached path is bound.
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

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.image.ImageCacheManager;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

public final class ContactAdapter extends BaseAdapter {
	ArrayList contacts = new ArrayList();
	Context context;
	private com.b.a.a_2 imageLoader;
	private com.b.a.a.c_2 displayOptions;
	

	public ContactAdapter(Context context) {
		super();
		this.context = context;
		
	}
	
	public ArrayList getContacts() {
		return contacts;
	}


	/**
	 * Stores the caller's list by reference, so later changes to it appear after
	 * notifyDataSetChanged.
	 */
	public void setContacts(ArrayList contacts) {
		this.contacts = contacts;
	}



	/**
	 * The loader comes from ImageCacheManager.getCache, not rebuildCache as in
	 * ChoiceContactAdapter; the options match: RGB_565, the list-head icon and a 50 dp square.
	 */
	public void initImageLoader() {
		this.imageLoader = ImageCacheManager.getCache(context);
		this.displayOptions = new com.b.a.a.c_2();
		this.displayOptions.a(Bitmap.Config.RGB_565);
		this.displayOptions.b(context.getResources().getDrawable(R.mipmap.icon_list_head));
		this.displayOptions.a(context.getResources().getDrawable(R.mipmap.icon_list_head));
		int size = PhoneUtils.dpToPx(context, 50.0F);
		this.displayOptions.a(new com.b.a.a.b.g(size, size));
	}

	@Override
	public int getCount() {
		return this.contacts == null ? 0 : this.contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return this.contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View item = convertView;
		ContactViewHolder holder;
		try {
			
			// A recycled row reuses the holder from its tag, while a new row is inflated and its
			// views are looked up once.
			if(item != null) {  
			     holder = (ContactViewHolder) item.getTag();  
			} else {  
				 holder = new ContactViewHolder(this);
				 item = LayoutInflater.from(context).inflate(R.layout.group_set_listitem, null);
				 holder.initialView = (TextView) item.findViewById(R.id.group_set_listview_item_img);
				 holder.nameView = (TextView) item.findViewById(R.id.group_set_listview_item_name);
				 holder.badgeView = (ImageView) item.findViewById(R.id.group_set_del);
				 holder.avatarView = (CircleImageView) item.findViewById(R.id.group_set_listview_item_photo);
				 holder.container = (RelativeLayout) item.findViewById(R.id.group_set_listview_item_img_layout);
			     item.setTag(holder);
			}
			
			
			
			// All states are reset first, because a recycled row may still show another contact's
			// avatar.
			holder.badgeView.setVisibility(View.GONE);
			holder.avatarView.setVisibility(View.INVISIBLE);
			holder.avatarView.setImageBitmap(null);
			holder.initialView.setVisibility(View.VISIBLE);
			
			
			int contactType = ((ContactBean) this.contacts.get(position)).contactType;
			String contactName = ((ContactBean) this.contacts.get(position)).name;
			String contactNumber = ((ContactBean) this.contacts.get(position)).number;
			// An empty name gives empty initial text, while a null name throws and is caught
			// below, leaving the row partly bound.
			holder.initialView.setText(contactName.equals("") ? "" : String.valueOf(contactName.charAt(0)));
			holder.nameView.setText(contactName);
			
			// A drawable of 0 means no background has been chosen yet. A random one is picked
			// once and written back, so the row keeps its color on later binds.
			int drawableIndex = ((ContactBean) this.contacts.get(position)).drawable;
			if(drawableIndex == 0) {
				drawableIndex = ReplyStatusHelper.randomIconResId();
				((ContactBean) this.contacts.get(position)).drawable = drawableIndex;
			}
			holder.initialView.setBackgroundResource(drawableIndex);
			
			
			ContactCache.getInstance(context);
			// A number with no phone-info entry, or with an empty path at element 1, keeps the
			// initial-letter view.
			if(ContactCache.loadPhoneInfo(false).containsKey(contactNumber)){   
				ContactCache.getInstance(context);
				String[] array = (String[]) ContactCache.loadPhoneInfo(false).get(contactNumber);
				String path = array[1];
			    if(path != null && !path.equals("")) {
			    	
			    	// A non-null result is shown at once. Otherwise the view goes to the loader
			    	// with an AvatarLoadListener, and the path is stored on the bean, which
			    	// ContactClickListener later forwards.
			    	Bitmap bitmap = imageLoader.a(path, displayOptions);
			    	
			    	if(bitmap != null) {
			    		
			    		holder.initialView.setVisibility(View.INVISIBLE);
			    		holder.avatarView.setVisibility(View.VISIBLE);
			    		holder.avatarView.setImageBitmap(bitmap);
			    		
			    	} else {
			    		
			    		imageLoader.a(holder.avatarView, path, displayOptions, new AvatarLoadListener(this, holder));
			    		((ContactBean) this.contacts.get(position)).imagePath = path;
			    		
			    	}
			    	
			    }  
			}
			
			
			// The name and number are captured now, but the image path is read again by position
			// when the row is tapped.
			holder.container.setOnClickListener(new ContactClickListener(this, contactName, contactNumber, position));
		} catch(Exception e) {
			// A bind failure is only logged, and the row is returned as bound so far.
			e.printStackTrace();
		}
		return item;
	}
	
	
}
