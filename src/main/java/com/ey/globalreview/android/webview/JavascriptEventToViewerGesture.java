/*
 * An empty public class, declaring no fields, constructors or methods.
 */
package com.ey.globalreview.android.webview;

public class JavascriptEventToViewerGesture {
}
