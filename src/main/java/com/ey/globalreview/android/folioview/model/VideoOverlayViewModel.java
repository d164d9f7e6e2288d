package com.ey.globalreview.android.folioview.model;

import com.ey.globalreview.android.foliomodel.VideoOverlay;

/**
 * A video overlay as the reading view shows it.
 */
public class VideoOverlayViewModel {
    private final VideoOverlay _overlay;

    public VideoOverlayViewModel(VideoOverlay overlay) {
        _overlay = overlay;
    }

    public VideoOverlay getOverlay() {
        return _overlay;
    }
}
