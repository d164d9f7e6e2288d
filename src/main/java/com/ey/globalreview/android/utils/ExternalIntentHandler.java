package com.ey.globalreview.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ey.globalreview.android.analytics.TrackerService;
import com.ey.globalreview.android.analytics.UrlDestination;
import com.ey.globalreview.android.foliomodel.parser.OverlayType;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands URIs to other apps.
 */
@Singleton
public class ExternalIntentHandler {
    private final Context _context;
    private final TrackerService _trackerService;

    @Inject
    public ExternalIntentHandler(Context context, TrackerService trackerService) {
        _context = context;
        _trackerService = trackerService;
    }

    /**
     * Opens the URI in the app that views it, and tracks the click. Returns false, tracking nothing,
     * when no app takes it.
     */
    public boolean handleUriWithAnalytics(Uri uri, String overlayId, OverlayType overlayType) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean handled = intent.resolveActivity(_context.getPackageManager()) != null;
        if (handled) {
            _context.startActivity(intent);
            _trackerService.trackURLClicks(uri.toString(), UrlDestination.EXTERNAL_APP, overlayId, overlayType);
        }
        return handled;
    }
}
