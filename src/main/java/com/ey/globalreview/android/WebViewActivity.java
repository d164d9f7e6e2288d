package com.ey.globalreview.android;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.ey.globalreview.android.webview.InAppBrowserClient;

/**
 * The in-app browser: shows the page of the intent's URI, and keeps the links it follows in the app.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new InAppBrowserClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getDataString());
    }
}
