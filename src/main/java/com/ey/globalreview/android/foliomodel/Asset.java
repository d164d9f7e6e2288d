package com.ey.globalreview.android.foliomodel;

import android.net.Uri;

/**
 * A file of a folio, with the size it is shown at.
 */
public abstract class Asset {
    public final Uri uri;
    public final Dimension size;

    protected Asset(Uri uri, Dimension size) {
        this.uri = uri;
        this.size = size;
    }
}
