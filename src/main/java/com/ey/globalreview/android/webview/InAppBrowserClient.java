package com.ey.globalreview.android.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A basic web client for external web links. This is not to mix up with the internal web client which
 * handles the custom protocol handling.
 */
public class InAppBrowserClient extends WebViewClient {
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
