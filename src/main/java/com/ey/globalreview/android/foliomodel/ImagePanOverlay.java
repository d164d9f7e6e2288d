/*
 * Overlay subclass for image panning that adds no fields to Overlay.
 */
package com.ey.globalreview.android.foliomodel;

public class ImagePanOverlay extends Overlay {

    public ImagePanOverlay(String id) {
        super(id);
    }
}
