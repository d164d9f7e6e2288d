/*
 * Asset subclass for HTML content that adds nothing to Asset.
 */
package com.ey.globalreview.android.foliomodel;

import android.net.Uri;

public class HtmlAsset extends Asset {

    public HtmlAsset(Uri uri, Dimension size) {
        super(uri, size);
    }
}
