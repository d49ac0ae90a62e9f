/*
 * Keeps the context and the state shared with UpdateTask and the dialog listeners: the optional
 * result listener, the progress views and dialog. startTask launches a background version check or
 * download; showUpdateDialog offers a found version, and confirming it starts the download.
 */
package com.dalvaren.superphone.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class UpdateManager
{
	Context context;
	boolean showLatestToast;
	UpdateCallback listener = null;
	ProgressBar progressBar = null;
	AlertDialog progressDialog = null;
	TextView progressText = null;
	static String apkDir = "";

	static
	{
		// Computed once at class load; downloaded APKs go directly under the external storage
		// root.
		apkDir = Environment.getExternalStorageDirectory().getPath() + "/";
	}

	public UpdateManager(Context context)
	{
		this.context = context;
	}

	public final void setListener(UpdateCallback callback)
	{
		listener = callback;
	}

	public final void startTask(String action, String version)
	{
		// With a negative network type nothing starts and no callback or toast follows.
		if (com.dalvaren.superphone.util.PhoneUtils.getNetworkType(context) >= 0)
		{
			UpdateTask task = new UpdateTask(this, action, version, (byte) 0);
			// From API 11, execute() runs tasks one at a time, so the thread pool lets this task
			// run beside others.
			if (Build.VERSION.SDK_INT >= 11)
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
			else
				task.execute(new String[0]);
		}
	}

	public final void showUpdateDialog(String version, String description, String infor)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("最新版本：" + description);
		builder.setMessage(infor);
		// The version goes to the confirm listener, where it names the file to fetch; description
		// appears only in the title.
		builder.setPositiveButton("更新", new UpdateConfirmListener(this, version));
		builder.setNegativeButton("取消", new UpdateCancelListener(this));
		AlertDialog dialog = builder.create();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
}
