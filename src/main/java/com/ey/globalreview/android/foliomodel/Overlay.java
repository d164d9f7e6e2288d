package com.ey.globalreview.android.foliomodel;

import android.graphics.Rect;

/**
 * An interactive element laid over an article's pages, with its bounds in each orientation.
 */
public abstract class Overlay {
    public final String id;
    public String contentDescriptionForAutomation;
    public Rect portraitBounds;
    public Rect landscapeBounds;

    protected Overlay(String id) {
        this.id = id;
    }
}
