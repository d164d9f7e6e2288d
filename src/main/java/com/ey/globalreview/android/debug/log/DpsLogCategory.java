package com.ey.globalreview.android.debug.log;

/**
 * The area of the app a log line comes from. Its name is the log tag.
 */
public enum DpsLogCategory {
    ACTIVITY,
    ANALYTICS,
    AUTHENTICATION,
    ENTITLEMENT,
    FOLIO_VIEW,
    HTML,
    JS_BRIDGE,
    LIBRARY,
    OVERLAYS,
    PERSISTENCE,
    WEBVIEW
}
