/*
 * Three values naming where a gesture is directed: WEBVIEW, CENTRAL or UNKNOWN.
 */
package com.ey.globalreview.android.webview;

public enum GestureTarget {
    WEBVIEW,
    CENTRAL,
    UNKNOWN
}
