/*
 * Click handler for RealNameActivity's identity screen. The three photo buttons open PhotoActivity
 * under request codes 10000, 10001 and 10002 for the front, back and head photos. The next button
 * checks the network, encodes the three chosen photos in a fixed order, stops with a toast at the
 * first missing or failed one, and hands the list to UploadRealNameImagesTask.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.image.AlbumLoader;
import com.dalvaren.superphone.identity.PictureInfo;

import java.util.ArrayList;

final class RealNameClickListener implements View.OnClickListener {

	final RealNameActivity activity;
	
	RealNameClickListener(RealNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// Every photo request carries type 1; only the request code differs between the three
		// photo buttons.
		bundle.putInt("type", 1);
		switch(v.getId()) {
		case R.id.top_back:
			activity.finish();
			break;
		case R.id.real_name_positive:
			activity.startActivityNamedForResult("PhotoActivity", 10000, bundle);
			break;
		case R.id.real_name_reverse:
			activity.startActivityNamedForResult("PhotoActivity", 10001, bundle);
			break;
		case R.id.real_name_headphoto:
			activity.startActivityNamedForResult("PhotoActivity", 10002, bundle);
			break;
		case R.id.real_name_next:
			if (activity.checkNetwork()) {
				try {
					// Order matters: UploadRealNameImagesTask identifies pictures by index, 0
					// front, 1 back, 2 head photo, and submits after index 2.
					ArrayList<PictureInfo> imageList = new ArrayList<PictureInfo>();
					if (activity.frontPhoto != null && activity.frontPhoto.getPath() != null) {
						String urlString = AlbumLoader.encodeImage(activity.frontPhoto.getPath());
						// A null or empty encoding counts as a failed image and asks the user to
						// upload it again.
						if (urlString != null && urlString.length() > 0) {
							PictureInfo image = new PictureInfo();
							image.pictureId = "正面照片";
							image.pictureUrl = urlString;
							imageList.add(image);
						} else {
							activity.showToast("请重新上传正面身份证");
							return;
						}
					} else {
						activity.showToast("请上传正面身份证");
						return;
					}
					if (activity.backPhoto != null && activity.backPhoto.getPath() != null) {
						String urlString = AlbumLoader.encodeImage(activity.backPhoto.getPath());
						if (urlString != null && urlString.length() > 0) {
							PictureInfo image = new PictureInfo();
							image.pictureId = "反面照片";
							image.pictureUrl = urlString;
							imageList.add(image);
						} else {
							activity.showToast("请重新上传反面身份证");
							return;
						}
					} else {
						activity.showToast("请上传反面身份证");
						return;
					}
					if (activity.handPhoto != null && activity.handPhoto.getPath() != null) {
						String urlString = AlbumLoader.encodeImage(activity.handPhoto.getPath());
						if (urlString != null && urlString.length() > 0) {
							PictureInfo image = new PictureInfo();
							image.pictureId = "头像";
							image.pictureUrl = urlString;
							imageList.add(image);
						} else {
							activity.showToast("请重新上传真实头像");
							return;
						}
					} else {
						activity.showToast("请上传真实头像");
						return;
					}
					// Stored on the activity because the task's onProgressUpdate cancels itself
					// through activity.uploadTask.
					activity.uploadTask = new UploadRealNameImagesTask(activity, imageList);
					activity.uploadTask.execute();
				} catch (OutOfMemoryError e) {
	                e.printStackTrace();
					activity.showToast("图片处理失败，请重新上传");
				} catch (Exception e) {
	                e.printStackTrace();
					activity.showToast("图片处理失败，请重新上传");
				}
			}
			break;
		}
	}
}
