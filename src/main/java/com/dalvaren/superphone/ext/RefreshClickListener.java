/*
 * Refresh-button handler that restarts the number fetch once the rate check and the network check
 * both pass.
 */
package com.dalvaren.superphone.ext;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dalvaren.superphone.util.PhoneUtils;

final class RefreshClickListener implements View.OnClickListener {
	final SuperNumberDialog dialog;

	RefreshClickListener(SuperNumberDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// throttle refreshes to one per three seconds
		if (System.currentTimeMillis() - dialog.lastFetchTime <= 3000) {
			// Example: a fetch finished at 10,000 ms; a click at 12,500 is refused, one at 13,001
			// proceeds.
			Toast.makeText(dialog.context, "操作过于频繁，请稍后再试",
					Toast.LENGTH_SHORT).show();
			return;
		}
		Context context = dialog.context;
		int state = PhoneUtils.getNetworkType(context);
		// A network type of -1 is treated as disconnected. The old task is cancelled and a new one
		// is created, because an AsyncTask instance can execute only once.
		if (state == -1) {
			Toast.makeText(dialog.context, "网络连接已断开!", Toast.LENGTH_SHORT).show();
		} else {
			if (dialog.fetchTask != null)
				dialog.fetchTask.cancel(true);
			dialog.fetchTask = new FetchNumberTask(dialog);
			dialog.fetchTask.execute();
		}
	}
}
