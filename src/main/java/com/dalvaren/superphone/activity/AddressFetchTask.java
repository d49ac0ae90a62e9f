/*
 * Performs a login in two stages. In the background it posts a login request, built from the first
 * two string arguments, to the gateway. On the main thread it parses the reply into a server ip
 * and port. A missing reply, a result other than 1 or an unusable address ends with the progress
 * dismissed and a toast. A usable address is handed to LoginActivity.connectServer, but only if
 * the network check passes.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

import com.dalvaren.superphone.crypto.HttpRequester;
import com.dalvaren.superphone.auth.LoginRequest;
import com.dalvaren.superphone.auth.LoginResult;
import com.dalvaren.superphone.util.LoadingMessages;

final class AddressFetchTask extends AsyncTask {
    final LoginActivity activity;

    private AddressFetchTask(LoginActivity activityInstance) {
        activity = activityInstance;
    }

    AddressFetchTask(LoginActivity activityInstance, byte unused) {
        this(activityInstance);
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        // The params must be a String array with at least two elements, which feed LoginRequest;
        // the reply string of the post becomes the argument of onPostExecute.
        return HttpRequester.post("http://203.0.113.10:2697/GateWayServer/UserHandle/UserLogic",
                new LoginRequest(((String[]) objects)[0], ((String[]) objects)[1]).buildRequest());
    }

    @Override
    protected final void onPostExecute(Object response) {
        String responseBody = (String) response;
        super.onPostExecute(responseBody);
        if (responseBody == null || responseBody.length() <= 0) {
            activity.dismissProgress();
            activity.showToast("获取地址失败！");
            return;
        }
        LoginResult reply = new LoginResult(responseBody);
        // Only result 1 counts as success; any other code shows the server's own note as the
        // toast.
        if (reply.result != 1) {
            activity.dismissProgress();
            activity.showToast(reply.resultNote);
            return;
        }
        String serverIp = reply.ip;
        int serverPort = reply.port;
        // Only an empty ip or a negative port is rejected, so a port of 0 passes this check.
        if (serverIp == null || serverIp.length() <= 0 || serverPort < 0) {
            activity.dismissProgress();
            activity.showToast("获取地址失败！");
            return;
        } else if (!activity.checkNetwork()) {
            activity.dismissProgress();
        } else {
            LoginActivity.connectServer(activity, serverIp, serverPort);
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Progress is shown before the request starts. Every failure branch in onPostExecute
        // dismisses it, while the success path leaves it up and calls connectServer.
        activity.showProgress(LoadingMessages.LOGGING_IN);
    }
}
