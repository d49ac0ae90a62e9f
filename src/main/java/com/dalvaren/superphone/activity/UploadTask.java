/*
 * Builds a session request for the file id in params[0], strips newlines and tabs from its
 * payload, and has the activity's player play a URL that carries the payload as its data
 * parameter.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

import com.dalvaren.superphone.session.SessionRequest;

final class UploadTask extends AsyncTask {
  RecordingActivity activity;

  private String upload(String[] params) {
    try {
      String fid = params[0];
      SessionRequest request = new SessionRequest(fid, 1);
      String payload = request.buildPayload().trim()
          .replace("\n", "")
          .replace("\t", "");
      activity.player.play("http://203.0.113.10:8009/interface/appfileresponse?data=" + payload);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  protected final Object doInBackground(Object[] params) {
    return upload((String[]) params);
  }
}
