/*
 * Dismisses and forgets any popup window it holds. When it holds none, dismiss does nothing.
 */
package com.dalvaren.superphone.ext;

import android.widget.PopupWindow;

public final class PopupDismisser {
	private PopupWindow popupWindow;

	public PopupDismisser() {
	}

	public void dismiss() {
		if (this.popupWindow != null) {
			this.popupWindow.dismiss();
			this.popupWindow = null;
		}

	}
}
