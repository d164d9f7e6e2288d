package com.ey.globalreview.android.webview;

import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.ey.globalreview.android.MainApplication;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.foliomodel.parser.OverlayType;
import com.ey.globalreview.android.folioview.controller.NavigationController;
import com.ey.globalreview.android.utils.ExternalIntentHandler;
import com.ey.globalreview.android.utils.UriUtils;
import com.ey.globalreview.android.utils.concurrent.ThreadUtils;
import com.google.common.base.Strings;

import javax.inject.Inject;

public class DpsWebViewJavascriptInterface {
    private JavascriptEventHandler _handler;
    private String _webOverlayId;

    @Inject NavigationController _navigationController;
    @Inject ExternalIntentHandler _externalIntentHandler;
    @Inject ThreadUtils _threadUtils;

    public DpsWebViewJavascriptInterface(JavascriptEventHandler handler, String webOverlayId){
        MainApplication.getApplication().getApplicationGraph().inject(this);

        if(handler != null) {
            _handler = handler;
            _webOverlayId = webOverlayId;
        }else{
            throw new IllegalArgumentException("Handler cannot be null.");
        }
    }

    @JavascriptInterface
    public void openInNewWindow(String urlToOpen){
        if(!Strings.isNullOrEmpty(urlToOpen)){
            DpsLog.d(DpsLogCategory.WEBVIEW, "Attempt open in new window: %s", urlToOpen);
            final Uri uri = Uri.parse(urlToOpen);

            // If we have a proper url handling scheme, use the navigation controller on the ui thread
            if ("navto".equalsIgnoreCase(uri.getScheme())){
                _threadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        _navigationController.handleNavToUri(uri);
                    }
                });
            }
            else if ("goto".equalsIgnoreCase(uri.getScheme())){
                _threadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        _navigationController.handleGoToUri(uri);
                    }
                });
            }
            // Http/HTTPS or file uris are passed on to the navigation controller directly
            else if (UriUtils.isFileUri(uri) || UriUtils.isHttpUri(uri)){
                _navigationController.handleUri(uri, true);
            }
            // Everything else goes to the external intent handler
            else{
                boolean isHandled = _externalIntentHandler.handleUriWithAnalytics(uri, _webOverlayId, OverlayType.WEBVIEW);
                if(!isHandled){
                    DpsLog.e(DpsLogCategory.WEBVIEW, "No available activity for %s", urlToOpen);
                }
            }
        }
    }

    @JavascriptInterface
    public void jsEvent(String type, int positionX, int positionY, int timeStamp, int phase, boolean consumed) {
        DpsLog.d(DpsLogCategory.JS_BRIDGE, "received event! Type: [%s], Position: [%d, %d], consumed: %s", type, positionX, positionY, consumed);
        _handler.onJSEvent(type, positionX, positionY, timeStamp, phase, consumed);
    }

    /**
     * Java Version specific check for DpsWebview canScroll. Only called from API15 system WebViews.
     * @param x The X coordinate of the mouse for a DOM event.
     * @param y THe Y coordinate of the mouse for a DOM event.
     * @param width The width of the part for which we want to know if it can scroll or not.
     * @param height The height of the part for which we want to know if it can scroll or not.
     * @return True if scrolling can be done with these coordinates, false otherwise.
     */
    @JavascriptInterface
    public boolean api15CanScroll(int x, int y, int width, int height)
    {
        return _handler.canScroll(x,y,width, height);
    }
}
