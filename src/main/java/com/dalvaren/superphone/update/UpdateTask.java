/*
 * Runs one update action off the main thread: "check_version" fetches a version descriptor,
 * "access_apk" downloads an APK and opens the installer. performTask returns a string that
 * onPostExecute interprets on the main thread: the raw descriptor for a check; for a download,
 * empty on success or after an unexpected exception, "-1" when storage is too small and "-2" on
 * I/O failure or a missing file. Download percentages go through publishProgress to
 * onProgressUpdate.
 */
package com.dalvaren.superphone.update;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalvaren.superphone.util.PrefsUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class UpdateTask extends AsyncTask
{
	private String action;
	private String version;
	final UpdateManager owner;

	private UpdateTask(UpdateManager owner, String action, String version)
	{
		this.owner = owner;
		this.action = "";
		this.version = "";
		this.action = action;
		this.version = version;
	}

	/**
	 * The byte parameter only tells this constructor apart from the private one and has no effect.
	 */
	UpdateTask(UpdateManager owner, String action, String version, byte dummy)
	{
		this(owner, action, version);
	}

	private String performTask()
	{
		String result = "";
		if (action.equals("check_version"))
		{
			result = com.dalvaren.superphone.crypto.HttpRequester.get("http://app.updates.example:8007/SuperPhone2.0/update/superphone.txt");
			return result;
		}
		if (action.equals("access_apk"))
		{
			int downloaded = 0;
			String fileName = "";
			HttpURLConnection connection = null;
			InputStream inputStream = null;
			FileOutputStream outputStream = null;
			try
			{
				// For version "12" the file is superphone_12.apk, used both for the remote name
				// and the local path.
				fileName = (new StringBuilder()).append("superphone_").append(version).append(".apk").toString();
				connection = (HttpURLConnection)(new URL(com.dalvaren.superphone.http.ServerAddress.resolve((new StringBuilder()).append("http://app.updates.example:8007/SuperPhone2.0/update/").append(fileName).toString()))).openConnection();
				connection.setConnectTimeout(15000);
				connection.connect();
				// getContentLength returns -1 when the length is unknown; then the storage check
				// below cannot trigger and progress stays 0.
				int contentLength = connection.getContentLength();
				long available = com.dalvaren.superphone.util.PhoneUtils.getAvailableStorage();
				// stops before downloading when storage is known (not -1) and short
				if (available >= 0 && available < contentLength)
				{
					result = "-1";
					return result;
				}
				inputStream = connection.getInputStream();
				String filePath = (new StringBuilder()).append(UpdateManager.apkDir).append(fileName).toString();
				File file = new File(filePath);
				outputStream = new FileOutputStream(file);
				byte buffer[] = new byte[1024];
				do
				{
					int read = inputStream.read(buffer);
					if (read > 0)
						downloaded += read;
					// Published before the end check, so the last update carries the final
					// percentage; e.g. 512 of 2048 bytes gives 25.
					publishProgress(new Integer[] {
						Integer.valueOf(contentLength > 0 ? (int)((float)downloaded / (float)contentLength * 100F) : 0)
					});
					// read returns -1 at end of stream; a zero read is treated the same and ends
					// the download.
					if (read <= 0)
					{
						outputStream.flush();
						outputStream.close();
						inputStream.close();
						File apkFile = new File(filePath);
						if (apkFile.exists())
						{
							// A file URI with the package-archive type hands the APK to the system
							// installer; the result stays empty, so no toast follows.
							Intent intent = new Intent("android.intent.action.VIEW");
							intent.setDataAndType(Uri.parse((new StringBuilder()).append("file://").append(apkFile.toString()).toString()), "application/vnd.android.package-archive");
							owner.context.startActivity(intent);
							return result;
						} else
						{
							result = "-2";
							return result;
						}
					}
					outputStream.write(buffer, 0, read);
				} while (true);
			} catch (IOException ioexception)
			{
				ioexception.printStackTrace();
				result = "-2";
			} catch (Exception exception)
			{
				exception.printStackTrace();
			}
			finally
			{
				// Runs on every exit from the download branch, including the early storage return,
				// so streams close and the progress dialog is dismissed and cleared.
				closeQuietly(outputStream);
				closeQuietly(inputStream);
				if (connection != null)
					connection.disconnect();
				if (owner.progressDialog != null)
				{
					owner.progressDialog.dismiss();
					owner.progressDialog = null;
				}
			}
		}
		return result;
	}

	private static void closeQuietly(Closeable c)
	{
		if (c == null)
			return;
		try
		{
			c.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Compares dot-separated numeric versions part by part, padding the shorter with zeros: "1.2"
	 * against "1.2.1" compares 0 with 1 at the third part and returns -1. A non-numeric part
	 * throws NumberFormatException.
	 */
	private static int compareVersions(String a, String b)
	{
		String pa[] = a.split("\\.");
		String pb[] = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++)
		{
			int x = i < pa.length ? Integer.parseInt(pa[i]) : 0;
			int y = i < pb.length ? Integer.parseInt(pb[i]) : 0;
			if (x != y)
				return x < y ? -1 : 1;
		}
		return 0;
	}

	protected final Object doInBackground(Object params[])
	{
		return performTask();
	}

	protected final void onPostExecute(Object obj)
	{
		String result = (String)obj;
		super.onPostExecute(result);
		if (result != null)
			try
			{
				if (result.length() > 0)
				{
					if (action.equals("check_version"))
					{
						// The descriptor needs at least four semicolon-separated fields; fewer
						// throw an exception caught below, and nothing happens.
						String parts[] = result.split(";");
						String firstField = parts[0];
						String versionCode = parts[1];
						String versionName = parts[2];
						String info = parts[3];
						if (versionCode.length() > 0 && firstField.length() > 0)
						{
							// These parses only validate: an empty or non-numeric field stops the
							// check before anything is saved.
							Integer.parseInt(versionCode);
							Integer.parseInt(firstField);
							int latest = Integer.parseInt(versionName.replace(".", ""));
							int current = Integer.parseInt(com.dalvaren.superphone.util.PhoneUtils.getVersionName(owner.context).replace(".", ""));
							PrefsUtil.saveString(owner.context, "super_version_info", info);
							// E.g. descriptor "3;12;1.2.0;notes" with installed 1.1.9: parts
							// compare 1=1 then 2>1, so the update path runs; equal versions take
							// the latest path.
							if (compareVersions(versionName, com.dalvaren.superphone.util.PhoneUtils.getVersionName(owner.context)) > 0)
							{
								if (owner.listener == null)
									owner.showUpdateDialog(parts[1], parts[2], info);
								else
									owner.listener.onNewVersion(parts[2], info);
								PrefsUtil.saveString(owner.context, "superphone_version_info", (new StringBuilder()).append("检测到新版本：").append(parts[2]).toString());
							} else
							{
								if (owner.showLatestToast)
									Toast.makeText(owner.context, "当前版本已是最新版本！", Toast.LENGTH_SHORT).show();
								if (owner.listener != null)
									owner.listener.onLatest(parts[2], info);
								PrefsUtil.saveString(owner.context, "superphone_version_info", (new StringBuilder()).append("当前版本：").append(com.dalvaren.superphone.util.PhoneUtils.getVersionName(owner.context)).toString());
							}
						}
					} else
					if (action.equals("access_apk"))
						if (result.equals("-1"))
							Toast.makeText(owner.context, "更新失败：您手机存储空间不足！", Toast.LENGTH_SHORT).show();
						else
						if (result.equals("-2"))
							Toast.makeText(owner.context, "安装失败：下载最新客户端失败！", Toast.LENGTH_SHORT).show();
				}
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}
	}

	protected final void onProgressUpdate(Object values[])
	{
		// publishProgress is only called with an Integer array, which this cast relies on.
		Integer progress[] = (Integer[])values;
		super.onProgressUpdate(progress);
		if (progress != null)
			try
			{
				if (progress.length > 0)
				{
					int percent = progress[0].intValue();
					// The views exist only after the confirm dialog created them.
					if (owner.progressBar != null && owner.progressText != null)
					{
						owner.progressBar.setProgress(percent);
						owner.progressText.setText((new StringBuilder()).append("已经更新 ").append(percent).append("/100").toString());
					}
					// At 100 percent the dialog closes here; the download's finally block also
					// dismisses it.
					if (owner.progressDialog != null && percent == 100)
						owner.progressDialog.dismiss();
				}
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}
	}
}
