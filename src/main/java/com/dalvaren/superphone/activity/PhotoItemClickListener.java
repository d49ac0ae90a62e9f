/*
 * Handles taps in the photo grid. Position 0 starts the camera to write a new JPEG into the album
 * loader's camera directory and stores that target in photoPath. Other positions toggle a single
 * selection and update the confirm button and preview hint.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.image.AlbumLoader;
import com.dalvaren.superphone.util.PhoneUtils;

import java.io.File;

final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoActivity activity;

	PhotoItemClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is treated as the capture cell whatever its content.
		if (position == 0) {
			String sdExist = Environment.getExternalStorageState();
			if (sdExist.equals("mounted")) {
				try {
					String picName = PhoneUtils.generateUuid();
					// Example: a generated id becomes "<id>.jpeg", then "<camera dir>/<id>.jpeg".
					activity.photoPath = (new StringBuilder()).append(picName).append(".jpeg").toString();
					activity.photoPath = (new StringBuilder()).append(AlbumLoader.getDirectory("camera")).append("/").append(activity.photoPath).toString();
					Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
					Uri fileUri = Uri.fromFile(new File(activity.photoPath));
					intent.putExtra("orientation", "");
					intent.putExtra("output", fileUri);
					activity.startActivityForResult(intent, activity.cameraRequestCode);
				} catch (Exception e) {
					e.printStackTrace();
					// On any failure photoPath is cleared so no path for an unlaunched capture
					// remains.
					activity.photoPath = null;
					activity.showToast("\u65E0\u6CD5\u6253\u5F00\u76F8\u673A");
				}
			} else {
				activity.showToast("\u5B58\u50A8\u4E0D\u8DB3");
			}
		} else {
			// backButton holds the check icon of the last tapped cell. It is reset to unchecked
			// before the new cell's icon is taken, so only one visible icon stays checked.
			if (activity.backButton != null) {
				activity.backButton.setImageDrawable(activity.getResources().getDrawable(R.mipmap.login_chb_n));
			}
			activity.backButton = (ImageView) view.findViewById(R.id.photo_gridview_item_check);
			// Tapping the selected cell again clears the selection to -1, which greys the confirm
			// button.
			if (activity.selectedIndex == position) {
				activity.selectedIndex = -1;
				activity.backButton.setImageDrawable(activity.getResources().getDrawable(R.mipmap.login_chb_n));
			} else {
				activity.selectedIndex = position;
				activity.backButton.setImageDrawable(activity.getResources().getDrawable(R.mipmap.login_chb_s));
			}
			if (activity.selectedIndex >= 0) {
				activity.confirmButton.setBackgroundResource(R.drawable.bd_purple);
				activity.hintText.setText("\u9884\u89C8\uFF081\uFF09");
			} else {
				activity.confirmButton.setBackgroundResource(R.drawable.bd_gray_bg);
				activity.hintText.setText("\u9884\u89C8");
			}
		}
	}
}
