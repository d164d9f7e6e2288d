package com.ey.globalreview.android.folioview.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ey.globalreview.android.WebViewActivity;
import com.ey.globalreview.android.folioview.FolioActivity;
import com.ey.globalreview.android.utils.ExternalIntentHandler;
import com.ey.globalreview.android.utils.UriUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens what links point to: app links in the reading view, pages in the in-app browser or in
 * another app.
 */
@Singleton
public class NavigationController {
    private final Context _context;
    private final ExternalIntentHandler _externalIntentHandler;

    @Inject
    public NavigationController(Context context, ExternalIntentHandler externalIntentHandler) {
        _context = context;
        _externalIntentHandler = externalIntentHandler;
    }

    /**
     * Opens the reading view at a navto: link, which names a place in a folio.
     */
    public void handleNavToUri(Uri uri) {
        startActivity(FolioActivity.class, uri);
    }

    /**
     * Opens the reading view at a goto: link, which names a page of the reading view.
     */
    public void handleGoToUri(Uri uri) {
        startActivity(FolioActivity.class, uri);
    }

    /**
     * Web and local pages open in the in-app browser when in-app is asked; anything else goes to
     * another app.
     */
    public void handleUri(Uri uri, boolean inApp) {
        if (inApp && (UriUtils.isHttpUri(uri) || UriUtils.isFileUri(uri))) {
            startActivity(WebViewActivity.class, uri);
        } else {
            _externalIntentHandler.handleUriWithAnalytics(uri, null, null);
        }
    }

    private void startActivity(Class<?> activityClass, Uri uri) {
        Intent intent = new Intent(_context, activityClass);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(intent);
    }
}
