/*
 * Shows the demo1_poplayout view in a wrap-content popup below an anchor image. The popup is
 * neither focusable nor touchable outside. Outside touches therefore leave it open, and it closes
 * only through dismiss.
 */
package com.dalvaren.superphone.ext;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dalvaren.superphone.R;

public final class SimplePopup {
	private Context context;
	private PopupWindow popupWindow;

	public SimplePopup(Context context) {
		this.context = context;
	}

	/**
	 * The field is nulled after dismissing, so repeated calls do nothing.
	 */
	public void dismiss() {
		if (this.popupWindow != null) {
			this.popupWindow.dismiss();
			this.popupWindow = null;
		}

	}

	public void show(ImageView anchor) {
		View contentView = LayoutInflater.from(this.context).inflate(
				R.layout.demo1_poplayout, null);
		// -2 is WRAP_CONTENT. The focusable flag passed here is overridden to false just below.
		this.popupWindow = new PopupWindow(contentView, -2, -2, true);
		this.popupWindow.setFocusable(false);
		this.popupWindow.setOutsideTouchable(false);
		this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		this.popupWindow.showAsDropDown(anchor, 0, 0);
	}
}
