/*
 * Removes the dimming overlay that ContactPopup.show added to the decor view once the popup
 * closes; it does nothing when decorView is null.
 */
package com.dalvaren.superphone.ext;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	
	final ContactPopup owner;
	final View overlay;

	PopupDismissListener(ContactPopup owner, View modalView) {
		this.owner = owner;
		this.overlay = modalView;
	}
	
	@Override
	public final void onDismiss() {
		if(owner.decorView != null) {
			owner.decorView.removeView(overlay);
		}
	}
	
}
