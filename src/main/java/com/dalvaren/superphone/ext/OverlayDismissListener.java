/*
 * Removes the dim overlay that MenuPopup.show added to the decor view once the popup is dismissed,
 * however the dismissal happens.
 */
package com.dalvaren.superphone.ext;

import android.view.View;

final class OverlayDismissListener implements android.widget.PopupWindow.OnDismissListener{

	final MenuPopup owner;
	final View overlay;
	OverlayDismissListener(MenuPopup menupopup, View view) {
        super();
        owner = menupopup;
        overlay = view;
    }
	@Override
	public void onDismiss() {
		if(owner.decorView!=null)  owner.decorView.removeView(overlay);	
	}
}
