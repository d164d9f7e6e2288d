/*
 * An empty public class in the webview package, declaring no members.
 */
package com.ey.globalreview.android.webview;

public class InAppBrowserFragment {
}
