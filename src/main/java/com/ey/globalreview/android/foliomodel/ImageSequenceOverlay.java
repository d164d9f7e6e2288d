/*
 * Overlay subclass for image sequences that adds no fields to Overlay.
 */
package com.ey.globalreview.android.foliomodel;

public class ImageSequenceOverlay extends Overlay {

    public ImageSequenceOverlay(String id) {
        super(id);
    }
}
