package com.dalvaren.superphone.ext;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient with progress
 */
public final class WebChromeHandler extends WebChromeClient {

	/**
	 * The XWebView whose progress bar and page-loaded callback this client drives.
	 */
	final XWebView webView;

	public WebChromeHandler(XWebView xWebView) {
		this.webView = xWebView;
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		// onConfirm runs every time progress reports 100. The bar is hidden then, and shown
		// again when a later load reports less.
		if (newProgress == 100) {
			webView.progressBar.setVisibility(View.GONE);
			// The callback is optional. Without one, only the bar is updated.
			if (webView.callback != null) {
				webView.callback.onConfirm();
			}
		} else {
			if (webView.progressBar.getVisibility() == View.GONE)
				webView.progressBar.setVisibility(View.VISIBLE);
			webView.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public final void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

}
