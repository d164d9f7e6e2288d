/*
 * Overlay subclass for scrollable frames that adds no fields to Overlay.
 */
package com.ey.globalreview.android.foliomodel;

public class ScrollableFrameOverlay extends Overlay {

    public ScrollableFrameOverlay(String id) {
        super(id);
    }
}
