/*
 * Click handler for the photo picker's back, grid and confirm views. Confirm needs a selected item
 * with a non-empty path. photoType 1 returns the path directly, and any other type passes the path
 * and type to CropActivity with request code 10001.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.dalvaren.superphone.R;

final class PhotoClickListener implements View.OnClickListener {
	final PhotoActivity activity;

	PhotoClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		default:
			return;
		case R.id.top_back:
			activity.finish();
			return;
		case R.id.photo_gridview_view:
			// A grid tap with no selection only warns; nothing else happens.
			if (activity.selectedIndex < 0) {
				activity.showToast("\u8BF7\u9009\u62E9\u56FE\u7247");
			}
			return;
		case R.id.top_right:
			if (activity.selectedIndex < 0) {
				activity.showToast("\u8BF7\u9009\u62E9\u56FE\u7247");
				return;
			}
			String path = (String) activity.items.get(activity.selectedIndex);
			if (path == null || path.length() <= 0) {
				activity.showToast("\u56FE\u7247\u8DEF\u5F84\u9519\u8BEF");
				return;
			}
			if (activity.photoType == 1) {
				Intent intent = new Intent();
				intent.putExtra("path", path);
				// -1 is Activity.RESULT_OK, so the caller gets the path in the "path" extra.
				activity.setResult(-1, intent);
				activity.finish();
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putString("path", path);
			bundle.putInt("type", activity.photoType);
			activity.startActivityNamedForResult("CropActivity", 10001, bundle);
			return;
		}
	}
}
