package com.ey.globalreview.android.webview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.ey.globalreview.android.MainApplication;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.folioview.gesture.OnGestureListener;
import com.ey.globalreview.android.web.DpsWebChromeClient;
import com.ey.globalreview.android.web.WebViewUtils;

import javax.inject.Inject;

/**
 * The app's web view: configured for the viewer, with the app's clients, the bridge the injected
 * scripts talk to, and its touches passed through a DpsWebViewGestureListener.
 */
public abstract class DpsAbstractWebView extends WebView implements JavascriptEventHandler {
    /** The name the injected scripts call DpsWebViewJavascriptInterface by. */
    public static final String JAVASCRIPT_INTERFACE_NAME = "DpsWebView";
    /** The name pages call the app's JavaScript API mediators by. */
    public static final String API_BRIDGE_NAME = "apiBridge";

    @Inject WebViewUtils _webViewUtils;

    private final DpsWebViewGestureListener _gestureListener;
    private final GestureDetector _gestureDetector;
    private boolean _takesGesture;

    public DpsAbstractWebView(Context context, String webOverlayId) {
        super(context);
        MainApplication.getApplication().getApplicationGraph().inject(this);

        _webViewUtils.applyViewerConfig(this);
        setWebViewClient(new DpsWebViewClient());
        setWebChromeClient(new DpsWebChromeClient());
        addJavascriptInterface(new DpsWebViewJavascriptInterface(this, webOverlayId), JAVASCRIPT_INTERFACE_NAME);

        _gestureListener = new DpsWebViewGestureListener(this);
        _gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return _gestureListener.onDown(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return _gestureListener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                OnGestureListener.Vector2D allowed = _gestureListener.allowScroll(
                        new OnGestureListener.Vector2D(Math.round(distanceX), Math.round(distanceY)));
                return allowed.x != 0 || allowed.y != 0;
            }
        });
    }

    /**
     * The gesture listener decides on the down event whether this view takes the gesture; a
     * gesture it does not take goes on to the views behind.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = _gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            _takesGesture = consumed;
        }
        if (_takesGesture) {
            super.onTouchEvent(event);
        }
        return _takesGesture;
    }

    public boolean isUserInteractionEnabled() {
        return isEnabled();
    }

    /**
     * Loads the view's page. Returns whether loading started.
     */
    public abstract boolean loadContent();

    /**
     * Called by DpsWebViewClient once a page has finished loading and the bridge scripts are in.
     */
    public void onPageFinished() {
        DpsLog.v(DpsLogCategory.WEBVIEW, "%s finished loading %s", getClass().getSimpleName(), getUrl());
    }

    @Override
    public void onJSEvent(String type, int positionX, int positionY, int timeStamp, int phase, boolean consumed) {
        DpsLog.v(DpsLogCategory.WEBVIEW, "%s got JS event %s at [%d, %d]", getClass().getSimpleName(), type, positionX, positionY);
    }

    @Override
    public boolean canScroll(int x, int y, int width, int height) {
        return canScrollHorizontally(-1) || canScrollHorizontally(1) || canScrollVertically(-1) || canScrollVertically(1);
    }
}
