/*
 * Binds ContactBean rows for a member list, where each row is drawn as a contact or as one of the
 * two trailing action rows. Rows are recycled through a GroupViewHolder kept as the view's tag.
 * Each bind installs a ChoiceItemClickListener that reads and changes this adapter's data,
 * selectMode, groupId and listeners directly. Avatar paths come from ContactCache's phone-info
 * map, so initImageLoader must run before a contact row with a cached path is bound.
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

/**
 * Member-list adapter. viewMode 0 is a contact row, 1 the remove-contact row and 2 the add-contact
 * row, and the two action rows sit at the end of data.
 */
public final class ChoiceContactAdapter extends BaseAdapter {
	ArrayList data = new ArrayList();
	Context context;
	/**
	 * When true, contact rows show their check icon and a tap removes or reports that contact; the
	 * remove row's listener flips it.
	 */
	boolean selectMode = false;
	OnCountChangeListener countListener;
	/**
	 * A non-empty id sends contact taps to actionListener instead of removing rows here, and makes
	 * the add row open the picker in mode 6 with this id.
	 */
	String groupId;
	private String label;
	private com.b.a.a_2 imageLoader;
	private com.b.a.a.c_2 displayOptions;
	private boolean editEnabled = false;
	ItemActionListener actionListener;
	private final int requestCode = 10003;
	
	public ChoiceContactAdapter(Context context, String label) {
		super();
		this.context = context;
		this.label = label;
	}
	
	public void setActionListener(ItemActionListener l) {
		this.actionListener = l;
	}

	public void setCountListener(OnCountChangeListener listener) {
		this.countListener = listener;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * Keeps the caller's list by reference, so removals made by the click listener change the
	 * caller's list too.
	 */
	public void setData(ArrayList data) {
		this.data = data;
	}
	
	public boolean isEditEnabled() {
		return editEnabled;
	}

	public void enableEdit() {
		this.editEnabled = true;
	}

	public ArrayList getData() {
		return this.data;
	}
	

	/**
	 * Builds the loader and the options used in getView: RGB_565 config, the list-head icon passed
	 * to two option setters, and a square of 50 dp converted to pixels.
	 */
	public void initImageLoader() {
		this.imageLoader = ImageCacheManager.rebuildCache(context);
		this.displayOptions = new com.b.a.a.c_2();
		this.displayOptions.a(Bitmap.Config.RGB_565);
		this.displayOptions.b(context.getResources().getDrawable(R.mipmap.icon_list_head));
		this.displayOptions.a(context.getResources().getDrawable(R.mipmap.icon_list_head));
		int size = PhoneUtils.dpToPx(context, 50.0F);
		this.displayOptions.a(new com.b.a.a.b.g(size, size));
	}

	@Override
	public final int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public final Object getItem(int position) {
		// With no data the position itself is returned, though getCount reports 0 in that case.
		if(data == null || data.size() == 0) return position;
		return data.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View item = convertView;
		GroupViewHolder holder;
		
		try {
			
			// A recycled row reuses the holder from its tag, while a new row is inflated and its
			// views are looked up once.
			if(item != null) {  
			     holder = (GroupViewHolder) item.getTag();  
			} else {  
				 holder = new GroupViewHolder(this);
				 item = LayoutInflater.from(context).inflate(R.layout.group_set_listitem, null);
				 holder.container = (RelativeLayout) item.findViewById(R.id.group_set_listview_item_img_layout);
				 holder.initialView = (TextView) item.findViewById(R.id.group_set_listview_item_img);
				 holder.checkView = (ImageView) item.findViewById(R.id.group_set_del);
				 holder.nameView = (TextView) item.findViewById(R.id.group_set_listview_item_name);
				 holder.avatarView = (CircleImageView) item.findViewById(R.id.group_set_listview_item_photo);
			     item.setTag(holder);
			}
			
			int contactType = ((ContactBean) this.data.get(position)).viewMode;
			
			// Every visible state is reset first, since a recycled row may still carry another
			// position's check icon, avatar or text.
			holder.initialView.setText("");
			holder.checkView.setVisibility(View.INVISIBLE);
			holder.initialView.setVisibility(View.VISIBLE);
			holder.avatarView.setVisibility(View.INVISIBLE);
			holder.avatarView.setImageBitmap(null);
			holder.type = contactType;

			
			// A drawable of 0 means none is chosen yet; a random one is stored on the bean so the
			// row keeps it. Action rows get one too, but draw their own icon over it below.
			int drawableIndex = ((ContactBean) this.data.get(position)).drawable;
			if(drawableIndex == 0) {
				drawableIndex = ReplyStatusHelper.randomIconResId();
				((ContactBean) this.data.get(position)).drawable = drawableIndex;
			}
			
			if(contactType == 0) {
				String contactName = ((ContactBean) this.data.get(position)).name;
				String contactNumber = ((ContactBean) this.data.get(position)).number;
				holder.nameView.setText(contactName);
				// The initial is the name's first character, or empty text for an empty name.
				holder.initialView.setText(contactName.equals("") ? "" : String.valueOf(contactName.charAt(0)));
				holder.initialView.setBackgroundResource(drawableIndex);
				if(this.selectMode) {
					holder.checkView.setVisibility(View.VISIBLE);
				}
			} else if(contactType == 1) {
				holder.initialView.setBackgroundResource(R.mipmap.icon_team_delete);
				holder.nameView.setText("移除联系人");
			} else if(contactType == 2) {
				holder.initialView.setBackgroundResource(R.mipmap.icon_team_add);
				holder.nameView.setText("添加联系人");
			}
			
			// The listener captures this row's viewMode and position now; a rebind after the data
			// changes installs a fresh one.
			holder.container.setOnClickListener(new ChoiceItemClickListener(this, contactType, position));
			
			// Action rows carry no number, so they stop here before the avatar lookup.
			if(contactType != 0) return item;
			String contactNumber = ((ContactBean) this.data.get(position)).number;
			
			ContactCache.getInstance(context);
			// The phone-info map is keyed by number, and element 1 of its String[] value is the
			// avatar path; a missing entry or an empty path leaves the initial showing.
			if(ContactCache.loadPhoneInfo(false).containsKey(contactNumber)){   
				ContactCache.getInstance(context);
				String[] array = (String[]) ContactCache.loadPhoneInfo(false).get(contactNumber);
				String path = array[1];
			    if(path != null && !path.equals("")) {
			    	
			    	// A non-null result is shown at once. Otherwise the loader gets the avatar
			    	// view and a GroupAvatarLoadListener, and the path is saved on the bean.
			    	Bitmap bitmap = imageLoader.a(path, displayOptions);
			    	
			    	if(bitmap != null) {
			    		
			    		holder.initialView.setVisibility(View.INVISIBLE);
			    		holder.avatarView.setVisibility(View.VISIBLE);
			    		holder.avatarView.setImageBitmap(bitmap);
			    		
			    	} else {
			    		
			    		imageLoader.a(holder.avatarView, path, displayOptions, new GroupAvatarLoadListener(this, holder));
			    		((ContactBean) this.data.get(position)).imagePath = path;
			    		
			    	}
			    	
			    }  
			}
			
		} catch(Exception e) {
			// Any bind failure is only logged, and the row is returned as far as it was bound.
			e.printStackTrace();
		}
		return item;
	}
	
}
