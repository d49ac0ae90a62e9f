/*
 * Loads one page of recordings off the main thread and merges it into
 * RecordingActivity.recordings. An empty lastId fetches the first page, which replaces the list,
 * and a non-empty lastId fetches a later page, which is appended. The list view is disabled in
 * onPreExecute and re-enabled with onLoadComplete in onPostExecute, whatever the outcome.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

import com.dalvaren.superphone.http.message.QueryItem;
import com.dalvaren.superphone.http.message.QueryResponse;
import com.dalvaren.superphone.http.message.SignedRequest;
import com.dalvaren.superphone.crypto.HttpRequester;

import java.util.ArrayList;

final class FetchRecordingsTask extends AsyncTask {
  final RecordingActivity activity;

  FetchRecordingsTask(RecordingActivity activity) {
    super();
    this.activity = activity;
    this.lastId = "";
  }

  /**
   * Set from params[0] in the background and read in onPostExecute to tell a first load from a
   * paged one.
   */
  String lastId;

  private String fetchRecordings(String[] params) {
    lastId = params[0];
    SignedRequest request = new SignedRequest(lastId);
    String data = request.buildSignedPayload();
    String result = HttpRequester
        .post("http://203.0.113.10:1992/AudioPlayBack/Service/GetApp"
            , data);
    // Paged loads wait one second before returning. An interruption is printed, and the result is
    // still returned.
    if (lastId != null && lastId.length() > 0) {
      try {
        Thread.sleep(1000L);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  protected final Object doInBackground(Object[] params) {
    return fetchRecordings((String[]) params);
  }

  protected final void onPostExecute(Object p1) {
    String result = (String) p1;
    super.onPostExecute(result);
    try {
      activity.dismissProgress();
      if (result != null && result.length() > 0) {
        QueryResponse response = new QueryResponse(result);
        if (response.result == 1) {
          ArrayList<QueryItem> items = response.items;
          if (items != null && items.size() > 0) {
            if (lastId.equals("")) {
              activity.recordings = items;
            } else {
              activity.recordings.addAll(items);
            }
            if (activity.adapter != null) {
              activity.adapter.notifyDataSetChanged();
            }
          } else if (lastId.equals("")) {
            activity.showToast("当前没有录音");
          } else {
            activity.showToast("录音已全部加载完");
          }
        } else {
          activity.showToast("获取超号失败");
        }
      } else {
        activity.showToast("获取录音失败，请重试");
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      activity.listView.setEnabled(true);
      activity.listView.onLoadComplete();
    }

  }

  protected final void onPreExecute() {
    super.onPreExecute();
    activity.listView.setEnabled(false);
  }
}
