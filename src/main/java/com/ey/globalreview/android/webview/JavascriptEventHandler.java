package com.ey.globalreview.android.webview;

/**
 * Receives what the page's bridge scripts report through DpsWebViewJavascriptInterface.
 */
public interface JavascriptEventHandler {

    void onJSEvent(String type, int positionX, int positionY, int timeStamp, int phase, boolean consumed);

    boolean canScroll(int x, int y, int width, int height);
}
