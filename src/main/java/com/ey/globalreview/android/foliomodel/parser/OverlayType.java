package com.ey.globalreview.android.foliomodel.parser;

/**
 * The kinds of overlay of the folio format.
 */
public enum OverlayType {
    WEBVIEW
}
