/*
 * Shows a web page whose address is read from the "super_weburl" preference, with a back image
 * whose clicks go to AboutCloseListener. The hardware back key first steps back through the web
 * view's history and falls back to the default handling only when there is none.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.XWebView;
import com.dalvaren.superphone.util.PrefsUtil;

public class AboutActivity extends BaseActivity
{
  private View.OnClickListener backListener = new AboutCloseListener(this);

  private ImageView backButton;
    private XWebView webView;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about);

	  this.backButton = ((ImageView)findViewById(R.id.about_name_back));
	  this.backButton.setOnClickListener(this.backListener);
        this.webView = ((XWebView)findViewById(R.id.help_webview));
         String url = PrefsUtil.getString2(SuperApplication.getInstance(), "super_weburl");
        // A missing or empty address leaves the web view blank and only shows a toast.
        if ((url != null) && (url.length() > 0))
        {
            this.webView.loadUrl(url);
        }
        else
        {
            showToast("地址为空！");
        }
  }

  @Override
  protected final void onStatusChanged(int newState) {}

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Key code 4 is KeyEvent.KEYCODE_BACK; consuming it while history exists keeps the screen
    // open.
    if ((keyCode == 4) && (this.webView.canGoBack())) {
      this.webView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
