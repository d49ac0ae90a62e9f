package com.dalvaren.superphone.ext;

import android.net.http.SslError;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient
 */
public final class WebViewHandler extends WebViewClient {

	/**
	 * Every callback here except URL loading ends by deferring to the platform default for that event.
	 */
	final XWebView webView;

	public WebViewHandler(XWebView xWebView) {
		this.webView = xWebView;
	}

	@Override
	public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
		// The default cancels the request, so no client certificate is ever sent.
		super.onReceivedClientCertRequest(view, request);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// 默认实现会取消加载
		super.onReceivedSslError(view, handler, error);
	}

}
