package com.ey.globalreview.android.analytics;

import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.foliomodel.parser.OverlayType;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Plain stand-in for the app's analytics, which has no server here: each tracked event is
 * recorded in the log under ANALYTICS.
 */
@Singleton
public class TrackerService {

    @Inject
    public TrackerService() {
    }

    public void trackURLClicks(String url, UrlDestination destination, String overlayId, OverlayType overlayType) {
        DpsLog.i(DpsLogCategory.ANALYTICS, "URL click: %s to %s from overlay %s (%s)", url, destination, overlayId, overlayType);
    }
}
