/*
 * Shows a dropdown menu for one number under a target view, with a half-transparent black overlay
 * on the activity's window while it is open. The first two lines share one
 * ContactDetailClickListener. The third line's label, icon and handler depend on three checks:
 * whether ContactDao holds the number, how many numbers setContacts gave, and whether ContactCache
 * has phone info for it. The installed listeners read this object's fields directly, and the
 * dismiss listener removes the overlay.
 */
package com.dalvaren.superphone.ext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;

import java.util.ArrayList;

public final class ContactPopup {
	Context context;
	String name = "";
	String number = "";
	String path = "";
	/**
	 * Set by show; the edit and add-group listeners dismiss it and set it back to null.
	 */
	PopupWindow popupWindow;
	ViewGroup decorView;
	/**
	 * Must be set before show; more than one entry hides the second line and turns the third into
	 * the group action.
	 */
	ArrayList contacts = new ArrayList();
	private boolean existsInContacts = false;
	String storedName = "";
	private View.OnClickListener clickListener = new ContactDetailClickListener(this);

	public ContactPopup(Context context, String name, String number, String path) {
		super();
		this.context = context;
		this.name = name;
		this.number = number;
		this.path = path;
	}

	public final void show(View target) {
		View view = LayoutInflater.from(context).inflate(R.layout.contact_window, null);
		// -2 is WRAP_CONTENT for both sizes, and true makes the popup focusable.
		popupWindow = new PopupWindow(view, -2, -2, true);
		LinearLayout line1 = (LinearLayout) view.findViewById(R.id.window_conf);
		LinearLayout line2 = (LinearLayout) view.findViewById(R.id.window_check);
		LinearLayout line3 = (LinearLayout) view.findViewById(R.id.window_note);
		TextView textView = (TextView) line3.findViewById(R.id.window_note_title);
		ImageView btn = (ImageView) line3.findViewById(R.id.window_note_image);
		
		if(contacts != null && contacts.size() > 1) {
			line2.setVisibility(View.GONE);
		} else {
			line2.setVisibility(View.VISIBLE);
		}
		
		line1.setOnClickListener(clickListener);
		line2.setOnClickListener(clickListener);

		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// context must be an Activity, since the overlay is added to its window's decor view.
		decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
		View modalView = new View(context);
		modalView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
		// An alpha of 0x88 over black dims the screen until PopupDismissListener removes this
		// view.
		modalView.setBackgroundColor(Color.argb(0X88, 00, 00, 00));
		decorView.addView(modalView);

		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(target, 0, 0);
		
		// The dismiss listener keeps this exact overlay instance so it can remove it later.
		popupWindow.setOnDismissListener(new PopupDismissListener(this, modalView));
		
		if(!TextUtils.isEmpty(number)) {
			
			ContactDao contactDao = ContactDao.getInstance(context);
			// This local list hides the contacts field only inside this block, and the checks
			// below read the field. When loadContacts(false) returns nothing, loadContacts(true)
			// is tried.
			ArrayList contacts = contactDao.loadContacts(false);
			if(contacts == null || contacts.size() <= 0) contacts = contactDao.loadContacts(true);
			for(int index = 0; index < contacts.size(); index++) {
				if(((ContactBean) contacts.get(index)).number.equals(number)) {
					existsInContacts = true;
					// Holds the matched contact id, which EditContactClickListener sends as
					// "contextid".
					storedName = ((ContactBean) contacts.get(index)).id;
					// The first bean with a matching number wins.
					break;
				}
			}
			
		}
		
		boolean existsInPhoneBook = false;
		
		if(!TextUtils.isEmpty(number)) {
			
			ContactCache.getInstance(context);
			if(ContactCache.loadPhoneInfo(false).containsKey(number)){   
				existsInPhoneBook = true;
			}
			
		}
		
		// Priority for the third line: a saved contact gets the edit action; otherwise several
		// numbers get the group action and a single number gets the add-contact action.
		if(existsInContacts) {
			textView.setText("备注联系人");
			btn.setBackgroundResource(R.mipmap.icon_pen);
			line3.setOnClickListener(new EditContactClickListener(this));
		} else {
			
			if(contacts != null && contacts.size() > 1) {
				textView.setText("一键转群");
				btn.setBackgroundResource(R.mipmap.menu_icon_team);
				line3.setOnClickListener(new AddGroupClickListener(this));
			} else {
				textView.setText("添加联系人");
				btn.setBackgroundResource(R.mipmap.menu_icon_add_contact);
				line3.setOnClickListener(new AddContactClickListener(this));
			}
			
		}
		
		// Without phone info the second line is always hidden. For at most one number only the
		// label is replaced here, and the icon and listener chosen above stay.
		if(!existsInPhoneBook) {
			line2.setVisibility(View.GONE);
			if(contacts == null || contacts.size() <= 1) {
				textView.setText("新建联系人");
			}
		}
		
	}
	
	public void setContacts(ArrayList contacts) {
		this.contacts = contacts;
	}
	
}
