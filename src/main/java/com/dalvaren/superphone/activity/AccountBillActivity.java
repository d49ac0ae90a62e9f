/*
 * Hosts a recharge web page whose address comes from the "superphone_unionpayurl" preference. The
 * top bar's back image gets an AccountBillClickListener only when an address was found.
 * goBackOrFinish walks back through the web view's history but finishes instead when the current
 * page is under a fixed gateway prefix. The hardware back key goes back whenever history exists,
 * whatever page is showing.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.util.PrefsUtil;
import com.dalvaren.superphone.ext.XWebView;

public class AccountBillActivity extends BaseActivity
{
  XWebView webView;

  // Goes back in the web view unless the current page is one of the payment gateway pages; otherwise closes the screen.
  static void goBackOrFinish(AccountBillActivity activity)
  {
    // getUrl is reached only when canGoBack is true, because && stops at the first false operand.
    if ((activity.webView.canGoBack())
        && (!activity.webView.getUrl().startsWith("https://101.231.204.80:15500/mobile/views/phone/")))
    {
      activity.webView.goBack();
    }
    else
    {
      activity.finish();
    }
  }

  @Override
  protected final void onStatusChanged(int newState)
  {
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account_bill);
    LinearLayout topBar = (LinearLayout)findViewById(R.id.account_bill_top);
    this.webView = ((XWebView)findViewById(R.id.account_bill_xwebview));
    ImageView backButton = (ImageView)topBar.findViewById(R.id.top_back);
    TextView titleText = (TextView)topBar.findViewById(R.id.top_title);
    titleText.setText("账户充值");
    String url = PrefsUtil.getString2(SuperApplication.getInstance(), "superphone_unionpayurl");
    // Without an address this code attaches no listener to the back image, and only a toast is
    // shown.
    if ((url != null) && (url.length() > 0))
    {
      this.webView.loadUrl(url);
      backButton.setOnClickListener(new AccountBillClickListener(this));
    }
    else
    {
      showToast("充值地址为空");
    }
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Unlike goBackOrFinish, this path does not check the current URL.
    if ((keyCode == 4) && (this.webView.canGoBack())) {
      this.webView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
