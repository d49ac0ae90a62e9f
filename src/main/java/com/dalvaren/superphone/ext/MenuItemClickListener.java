/*
 * Routes clicks from MenuPopup's items. window_conf and window_sms both open
 * ChoiceContactActivity, with type 1 or type 3. window_search calls the owner's
 * OnMenuActionListener if one is set. Every click then dismisses the popup, which fires
 * OverlayDismissListener and removes the dim overlay.
 */
package com.dalvaren.superphone.ext;

import android.content.Intent;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.activity.ChoiceContactActivity;

final class MenuItemClickListener
	implements android.view.View.OnClickListener
{

	final MenuPopup owner;

	MenuItemClickListener(MenuPopup menuPopup)
	{
		super();
		owner = menuPopup;
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId()) {
		case R.id.window_conf: {
			Intent intent = new Intent(owner.context, ChoiceContactActivity.class);
			intent.putExtra("type", 1);
			owner.context.startActivity(intent);
			break;
		}
		case R.id.window_sms: {
			Intent intent = new Intent(owner.context, ChoiceContactActivity.class);
			intent.putExtra("type", 3);
			owner.context.startActivity(intent);
			break;
		}
		case R.id.window_search:
			if (owner.listener != null)
				owner.listener.onAction();
			break;
		}
		// This runs for every id, so even a click on an unmatched view closes the menu.
		if (owner.popupWindow != null)
		{
			owner.popupWindow.dismiss();
			owner.popupWindow = null;
		}
	}
}
