package com.ey.globalreview.android.library;

import android.content.Context;

import com.ey.globalreview.android.jsapi.LibraryApiMediator;
import com.ey.globalreview.android.webview.DpsAbstractWebView;

/**
 * The library page that ships in the assets, with the library's JavaScript APIs behind its bridge.
 */
public class HtmlLibraryView extends DpsAbstractWebView {
    public static final String LIBRARY_URL = "file:///android_asset/library/index.html";

    public HtmlLibraryView(Context context) {
        super(context, null);
        addJavascriptInterface(new LibraryApiMediator(this), API_BRIDGE_NAME);
        loadContent();
    }

    @Override
    public boolean loadContent() {
        loadUrl(LIBRARY_URL);
        return true;
    }
}
