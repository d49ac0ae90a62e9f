package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.XWebView;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * Loads the help page from the "super_weburl" preference. If the value is null or empty, only a
 * toast is shown and the web view stays blank.
 */
public class HelpInfoActivity extends BaseActivity 
{
	private XWebView webView;
	private ImageView backButton;

	@Override
	protected final void onStatusChanged(int status) {}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_info);
        
        // initialize views
        backButton=(ImageView)findViewById(R.id.help_name_back);
        webView=(XWebView)findViewById(R.id.help_webview);
        
        // set on click listener
        backButton.setOnClickListener(new HelpInfoCloseListener(this));
        
        // get help info url
        String url=PrefsUtil.getString2(SuperApplication.getInstance(), "super_weburl");
        
        // load help info
        if(url!=null && url.length()>0)
        	webView.loadUrl(url);
        else
        	showToast("地址为空！");
    }

	/**
	 * The back key steps back through the page history first, as on the about page.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
