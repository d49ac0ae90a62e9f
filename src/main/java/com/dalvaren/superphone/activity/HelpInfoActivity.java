package com.dalvaren.superphone.activity;

import android.os.Bundle;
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
        setContentView(R.layout.help_info);
        
        // initialize views
        backButton=(ImageView)findViewById(R.id.help_info_back);
        webView=(XWebView)findViewById(R.id.web_show);
        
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
}
