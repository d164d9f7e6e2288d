/*
 * Overlay subtype that adds nothing, passing its id straight to Overlay.
 */
package com.ey.globalreview.android.foliomodel;

public class VideoOverlay extends Overlay {

    public VideoOverlay(String id) {
        super(id);
    }
}
