/*
 * Asset subclass for PDF content that adds nothing to Asset.
 */
package com.ey.globalreview.android.foliomodel;

import android.net.Uri;

public class PdfAsset extends Asset {

    public PdfAsset(Uri uri, Dimension size) {
        super(uri, size);
    }
}
