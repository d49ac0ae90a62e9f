/*
 * WebView with JavaScript, zoom controls, a wide viewport and a default text encoding of gb2312,
 * plus a three-pixel horizontal progress bar added as a child. Page events go to a
 * WebChromeHandler and a WebViewHandler, each given this view. setCallback stores a
 * ConfirmCallback in a package-private field.
 */
package com.dalvaren.superphone.ext;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class XWebView extends WebView {
	ConfirmCallback callback = null;
	ProgressBar progressBar;
	
	public XWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// WebView is an AbsoluteLayout, so the bar is placed by x and y offsets, starting at 0, 0.
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.FILL_PARENT, 3, 0, 0));
		addView(progressBar);

		WebSettings webSettings = getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("gb2312");
		webSettings.setSupportZoom(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		getSettings().setBuiltInZoomControls(true);
		this.requestFocus();

		setWebChromeClient(new WebChromeHandler(this));
		setWebViewClient(new WebViewHandler(this));
	}
		
	public final void setCallback(ConfirmCallback callback) {
		this.callback = callback;
	}

	// Keep the progress bar pinned to the top of the visible area
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
		// Child positions are in content coordinates, so copying the scroll offsets keeps the bar
		// at the top left of what is on screen.
		lp.x = l;
		lp.y = t;
		progressBar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}
}
