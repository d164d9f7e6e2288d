package com.ey.globalreview.android.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ey.globalreview.android.MainApplication;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.folioview.controller.NavigationController;
import com.ey.globalreview.android.utils.NetworkUtils;
import com.ey.globalreview.android.utils.UriUtils;
import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;
import com.google.common.io.Closer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

public class DpsWebViewClient extends WebViewClient {

    @Inject
    NetworkUtils _networkUtils;
    @Inject
    NavigationController _navigationController;

    public DpsWebViewClient() {
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    // This function is called before the webview attempts to load an url.
    // If this returns true, the webview will automatically stop loading the content.
    // Note that this is only called for the webview's main url, meaning the html,
    // not any included media.

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // We check for all urls here, meaning that WebviewOverlays now only accept urls that
        // are resolvable, but nothing from the "outside".
        // Our custom web widget opens this function. These are "our" links.
        Uri uri = Uri.parse(url);

        if(!UriUtils.isResolvableUri(uri, _networkUtils)) {
            DpsLog.d(DpsLogCategory.WEBVIEW, "shouldOverrideUrlLoading TRUE for: %s", url);
            // Stops the webview from working with the urls.
            return true;
        }
        else if ("navto".equalsIgnoreCase(uri.getScheme())) {
            _navigationController.handleNavToUri(uri);
            return true;
        }
        else if ("goto".equalsIgnoreCase(uri.getScheme())) {
            _navigationController.handleGoToUri(uri);
            return true;
        }

        DpsLog.d(DpsLogCategory.WEBVIEW, "shouldOverrideUrlLoading FALSE for: %s", url);
        // returning false lets the webview continue to load the page.
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        DpsLog.e(DpsLogCategory.WEBVIEW, "Received Error [\"%d: %s\"] for url: %s", errorCode, description, failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // We only do these things if we're not blank
        if(!url.equals("about:blank")) {
            DpsLog.d(DpsLogCategory.WEBVIEW, "onPageStarted for url: %s", url);

            //onPageStarted / before document is ready
            injectJavascript(view, readFile(view, "webview/adobe_event_bridge_early.js"));
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        DpsLog.d(DpsLogCategory.WEBVIEW, "onPageFinished for url: %s", url);

        // We only do these things if we're not blank
        if(!url.equals("about:blank")){
            // Tell the event bridge whether it runs on an API 15 (or older) webview
            String eventBridgeScript = readFile(view,"webview/adobe_event_bridge.js").replace("VALUE_FROM_JAVA__IS_API_15", Boolean.toString(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN));
            injectJavascript(view, eventBridgeScript);

            // The onDocumentReady DOM elements things.
            injectJavascript(view, readFile(view, "webview/adobedps_walk_dom_elements.js"));

            // adobeDPS.allowNewWindow for target _blank and Linkshandling.
            injectJavascript(view, readFile(view, "webview/adobedps_new_windows.js"));


            ((DpsAbstractWebView) view).onPageFinished();
        }
    }

    /**
     * A function to inject our js into the webpage. From API19 on evaluateJavascript is used,
     * older versions load a javascript: url.
     * @param webView The webview in which to inject	the javascript.
     * @param javaScriptString The javascript to inject.
     */
    @SuppressLint("NewApi")
    private void injectJavascript(WebView webView, String javaScriptString) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Old api-version code just pushes the string.
            webView.loadUrl("javascript:" + javaScriptString);
        } else {
            // new function available from API 19
            webView.evaluateJavascript(javaScriptString, null);

        }
    }

    private String readFile(WebView webView, String fileName) {
        // Reads an asset file as UTF-8, returns null if it cannot be read.
        String stringFileContent = null;
        Closer closer = Closer.create();

        try {
            InputStream stream = closer.register(webView.getContext().getAssets().open(fileName));
            stringFileContent = CharStreams.toString(new InputStreamReader(stream, Charsets.UTF_8));
        } catch (IOException e) {
            DpsLog.e(DpsLogCategory.WEBVIEW, e, "Cannot read %s", fileName);
        } finally {
            try {
                closer.close();
            } catch (IOException e) {
                // Ignored, so that the content read is still returned.
            }
        }
        return stringFileContent;
    }

}
