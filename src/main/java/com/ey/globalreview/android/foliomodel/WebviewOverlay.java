/*
 * Overlay subtype that adds a public, mutable Uri to the id it passes to Overlay.
 */
package com.ey.globalreview.android.foliomodel;

import android.net.Uri;

public class WebviewOverlay extends Overlay {
    public Uri uri;

    public WebviewOverlay(String id) {
        super(id);
    }
}
