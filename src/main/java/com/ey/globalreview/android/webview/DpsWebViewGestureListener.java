/*
 * Handles gestures on one DpsAbstractWebView. A down event starts tracking for web overlays, and
 * it is consumed when the view is hidden or accepts user interaction. A confirmed single tap on a
 * hidden view loads its content; for a web overlay with an http URI, it also records a URL click.
 * Scroll vectors are logged and passed through unchanged.
 */
package com.ey.globalreview.android.webview;

import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.ey.globalreview.android.MainApplication;
import com.ey.globalreview.android.analytics.TrackerService;
import com.ey.globalreview.android.analytics.UrlDestination;
import com.ey.globalreview.android.content.overlays.web.WebOverlayView;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.foliomodel.WebviewOverlay;
import com.ey.globalreview.android.foliomodel.parser.OverlayType;
import com.ey.globalreview.android.folioview.gesture.OnGestureListener;
import com.ey.globalreview.android.utils.UriUtils;

import javax.inject.Inject;

/**
 * GestureListener for DpsWebView.
 */
public class DpsWebViewGestureListener extends OnGestureListener.SimpleOnGestureListener {
    private final DpsAbstractWebView _dpsWebView;
    @Inject TrackerService _trackerService;

    DpsWebViewGestureListener(DpsAbstractWebView dpsWebView) {
        _dpsWebView = dpsWebView;
        // Injection runs in the constructor, so _trackerService is set before any gesture callback
        // can use it; the adapter also injects the superclass members.
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Fire the start tracker event for Web Overlays.
        if (_dpsWebView instanceof WebOverlayView) {
            ((WebOverlayView) _dpsWebView).getTracker().trackStart(false);
        }
        // If our webview is not visible, the down event is consumed. As soon as it is visible,
        // it is only consumed when user interaction is enabled.
        return (_dpsWebView.getVisibility() != View.VISIBLE) || _dpsWebView.isUserInteractionEnabled();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // A tap on a hidden view is consumed whether or not loadContent succeeds; a tap on a
        // visible view returns false and stays unconsumed.
        if (_dpsWebView.getVisibility() != View.VISIBLE) {
            // Confirm tap that makes the webview visible. "Open Regardless"
            if (_dpsWebView.loadContent()) {
                if (_dpsWebView instanceof WebOverlayView) {
                    WebviewOverlay overlay = ((WebOverlayView)_dpsWebView).getFolioOverlay();
                    Uri overlayUri = overlay.uri;
                    // Only URIs that UriUtils reports as http are tracked as clicks, recorded as
                    // opened in the web viewer.
                    if (UriUtils.isHttpUri(overlayUri)) {
                        _trackerService.trackURLClicks(overlayUri.toString(), UrlDestination.IN_WEB_VIEWER, overlay.id, OverlayType.WEBVIEW);
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public OnGestureListener.Vector2D allowScroll(OnGestureListener.Vector2D translationVector) {
        DpsLog.d(DpsLogCategory.WEBVIEW, "WebOverlayView allowScroll [%d, %d]", translationVector.x, translationVector.y);
        // Returning the vector as given allows the full requested scroll on both axes.
        return translationVector;
    }
}
