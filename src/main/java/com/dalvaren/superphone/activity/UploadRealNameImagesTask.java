/*
 * Uploads the identity pictures one at a time and then triggers the real-name submission.
 * doInBackground makes sure a token exists, then posts each picture and publishes its index and
 * raw reply; onProgressUpdate, on the UI thread, parses each reply, appends an ImageRecord to
 * activity.uploadList or cancels the task, and after the third picture succeeds starts
 * SubmitRealNameTask. The activity's active flag, uploadList and uploadTask are shared by the
 * background loop, the UI callbacks and the click handler.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

import com.dalvaren.superphone.crypto.AppResponseClient;
import com.dalvaren.superphone.crypto.PictureUploader;
import com.dalvaren.superphone.identity.ImageRecord;
import com.dalvaren.superphone.identity.PictureInfo;
import com.dalvaren.superphone.identity.PictureUploadRequest;
import com.dalvaren.superphone.identity.PictureUploadResponse;
import com.dalvaren.superphone.identity.TokenResponse;
import com.dalvaren.superphone.identity.UniqueKeyRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

//上传照片
final class UploadRealNameImagesTask extends AsyncTask<Object, String, Object> {
	
	final RealNameActivity activity;
	private ArrayList<PictureInfo> imageList = null;
	
	public UploadRealNameImagesTask(RealNameActivity activity, ArrayList<PictureInfo> imageList) {
		this.activity = activity;
		// A new list per task, so records from an earlier attempt never mix with this one.
		activity.uploadList = new ArrayList<ImageRecord>();
		this.imageList = imageList;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String token = SuperApplication.getInstance().getToken();
		if (token == null || token.length() <= 0) {
			String uniqueKey = PhoneUtils.generateUuid();
			UniqueKeyRequest request = new UniqueKeyRequest(uniqueKey);
			String response = AppResponseClient.postData(request.buildRequest());
			TokenResponse resp = new TokenResponse(response);
			if (resp.result == 1) {
				PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", resp.token);
			} else {
				return "上传实名信息失败，请重试";
			}
		}
        if (imageList != null && imageList.size() > 0) {
        	// Set before the loop; onProgressUpdate clears it on a failed picture so later
        	// iterations skip their upload.
        	activity.active = true;
        	for (int i = 0; i < imageList.size(); i ++) {
        		if (activity.active) {
	                PictureUploadRequest pictureRequest = 
	                		new PictureUploadRequest(imageList.get(i).pictureId, imageList.get(i).pictureUrl);
	                final String response = PictureUploader.postData(pictureRequest.buildRequest());
	                // Progress values are Strings, so the index is sent as text and matched as
	                // "0", "1" or "2".
	                publishProgress(String.valueOf(i), response);
        		}
        	}
        }
        return null;
	}


	@Override
	protected final void onCancelled() {
		super.onCancelled();
		activity.dismissProgress();
        activity.nextButton.setEnabled(true);
        // onCancelled runs instead of onPostExecute after a cancel, so it resets the button and
        // both lists for another attempt.
        activity.uploadList.clear();
        imageList.clear();
	}


	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.nextButton.setEnabled(false);
		activity.showProgress("正在上传实名信息...");
	}


	@Override
	protected final void onProgressUpdate(String... progress) {
		super.onProgressUpdate(progress);
        String index = progress[0];
        String response = progress[1];
		PictureUploadResponse resp = new PictureUploadResponse(response);
		int result = resp.result;
		// Indices follow the order in which RealNameClickListener builds the list: front, back,
		// then head photo.
		if (index.equals("0")) {
			if (result != 1) {
				activity.showToast("上传正面身份证失败");
				activity.active = false;
				// Cancelling stops later uploads and leads to onCancelled, which re-enables the
				// next button.
				activity.uploadTask.cancel(true);
			} else {
				ImageRecord image = new ImageRecord();
				image.id = resp.pictureId;
				image.path = resp.picturePath;
				image.title = "正面身份证";
				activity.uploadList.add(image);
			}
		} else if (index.equals("1")) {
			if (result != 1) {
				activity.showToast("上传反面身份证失败");
				activity.active = false;
				activity.uploadTask.cancel(true);
			} else {
				ImageRecord image = new ImageRecord();
				image.id = resp.pictureId;
				image.path = resp.picturePath;
				image.title = "反面身份证";
				activity.uploadList.add(image);
			}
		} else if (index.equals("2")) {
			if (result != 1) {
				activity.showToast("上传真实头像失败");
				activity.active = false;
				activity.uploadTask.cancel(true);
			} else {
				ImageRecord image = new ImageRecord();
				image.id = resp.pictureId;
				image.path = resp.picturePath;
				image.title = "头像";
				activity.uploadList.add(image);
				// all three pictures uploaded, submit the real-name record
				activity.loadTask = new SubmitRealNameTask(activity);
				activity.loadTask.execute();
			}
		}
	}
}
