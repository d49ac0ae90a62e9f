/*
 * Runs one step of work on an AsyncTask worker thread. It sends the stored request through
 * PacketManager when one is set; otherwise it calls the callback's onComplete, but only when no
 * parameters were passed.
 */
package com.dalvaren.superphone.task;

import android.os.AsyncTask;

import com.dalvaren.superphone.model.VoidCallback;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.request.PacketResult;

public final class BackgroundTask extends AsyncTask<String, Void, Object>
{
  private VoidCallback callback = null;
  private PacketResult request = null;

  public BackgroundTask(VoidCallback callback)
  {
    this.callback = callback;
  }

  protected final Object doInBackground(String[] params)
  {
    // Both branches run on the worker thread, so onComplete is not called on the UI thread.
    if (this.request != null)
      PacketManager.getInstance().sendPacket(this.request);
    else if ((params == null) || (params.length <= 0))
      this.callback.onComplete();

    // Every path returns null, so the task yields no result value.
    return null;
  }

  protected final void onCancelled()
  {
    super.onCancelled();
  }

  protected final void onPreExecute()
  {
    super.onPreExecute();
  }
}
