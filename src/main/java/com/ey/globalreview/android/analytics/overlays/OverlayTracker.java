package com.ey.globalreview.android.analytics.overlays;

import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.foliomodel.Overlay;

/**
 * Plain stand-in for an overlay's analytics, which has no server here: each start is recorded in
 * the log under ANALYTICS, unless the overlay's own tracking is off.
 */
public class OverlayTracker {
    private final Overlay _overlay;
    private volatile boolean _ownTrackingEnabled = true;

    public OverlayTracker(Overlay overlay) {
        _overlay = overlay;
    }

    public void setOwnTrackingEnabled(boolean enabled) {
        _ownTrackingEnabled = enabled;
    }

    public void trackStart(boolean autoStarted) {
        if (_ownTrackingEnabled) {
            DpsLog.i(DpsLogCategory.ANALYTICS, "Overlay %s started%s", _overlay.id, autoStarted ? " automatically" : "");
        }
    }
}
