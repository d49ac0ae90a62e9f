/*
 * Shows the record_add_window menu below an anchor view and dims the rest of the screen while it
 * is open. show inflates the layout and wires its three items to one shared MenuItemClickListener.
 * It then adds a full-screen translucent overlay to the Activity's decor view.
 * OverlayDismissListener removes that overlay when the popup closes. The click listener reads
 * popupWindow, context, decorView and listener straight from this object, which is why those
 * fields are package-private.
 */
package com.dalvaren.superphone.ext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dalvaren.superphone.R;

public final class MenuPopup {
	PopupWindow popupWindow;
	Context context;
	/**
	 * One listener instance serves all three items, because it tells them apart by view id.
	 */
	private View.OnClickListener itemClickListener = new MenuItemClickListener(this);
	ViewGroup decorView;
	OnMenuActionListener listener;

	public MenuPopup(Context context) {
		super();
		this.context = context;
	}

	public void show(View anchor) {
		View contentView = LayoutInflater.from(this.context).inflate(
				R.layout.record_add_window, null);
		// -2 is WRAP_CONTENT for both dimensions. The final true makes the window focusable.
		this.popupWindow = new PopupWindow(contentView, -2, -2, true);
		LinearLayout singleItem = (LinearLayout) contentView
				.findViewById(R.id.window_conf);
		LinearLayout multiItem = (LinearLayout) contentView
				.findViewById(R.id.window_sms);
		LinearLayout actionItem = (LinearLayout) contentView
				.findViewById(R.id.window_search);
		singleItem.setOnClickListener(itemClickListener);
		multiItem.setOnClickListener(itemClickListener);
		actionItem.setOnClickListener(itemClickListener);
		this.popupWindow.setFocusable(true);
		this.popupWindow.setOutsideTouchable(true);
		// The cast requires the context to be an Activity. Any other context throws
		// ClassCastException here.
		decorView = (ViewGroup) (((Activity) this.context).getWindow().getDecorView());
		// Dim the screen behind the popup until it is dismissed
		View overlay = new View(this.context);
		overlay.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
		// An alpha of 136 out of 255 gives black at roughly 53% opacity. The -1 sizes above are
		// MATCH_PARENT, so the overlay covers the whole decor view.
		overlay.setBackgroundColor(Color.argb(136, 0, 0, 0));
		decorView.addView(overlay);
		// A background drawable is set so that touches outside the window can dismiss it.
		this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		this.popupWindow.showAsDropDown(anchor, 0, 0);
		// The overlay passed here is the one just added, so each dismissal removes exactly the
		// overlay from its own show call.
		this.popupWindow.setOnDismissListener(new OverlayDismissListener(this,
				overlay));
	}

	/**
	 * The listener is used only by the window_search item and may be left null.
	 */
	public void setListener(OnMenuActionListener listener) {
		this.listener = listener;
	}
}
