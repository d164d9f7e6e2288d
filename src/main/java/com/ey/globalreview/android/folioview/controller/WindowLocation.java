package com.ey.globalreview.android.folioview.controller;

/**
 * Where content that is near or far lies from the content in view.
 */
public enum WindowLocation {
    BEFORE,
    AFTER
}
