/*
 * Loads album photo paths for PhotoActivity off the UI thread through AlbumLoader.loadPhotos. A
 * progress message is shown before the load starts, and after it the progress is hidden and
 * results are appended to the activity's items.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

import com.dalvaren.superphone.image.AlbumLoader;

import java.util.ArrayList;

final class LoadAlbumTask extends AsyncTask {
	final PhotoActivity activity;

	private LoadAlbumTask(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object args[]) {
		return AlbumLoader.loadPhotos(activity);
	}

	@Override
	protected final void onPostExecute(Object result) {
		ArrayList list = (ArrayList) result;
		super.onPostExecute(list);
		activity.dismissProgress();
		// Results are dropped when the list is null or the grid adapter is not yet set.
		if (list != null && activity.imageAdapter != null) {
			activity.items.addAll(list);
			activity.imageAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.showProgress("\u6B63\u5728\u83B7\u53D6\u624B\u673A\u76F8\u518C...");
	}

	LoadAlbumTask(PhotoActivity activity, byte b) {
		this(activity);
	}
}
