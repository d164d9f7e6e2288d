/*
 * Asset subclass for raster images that adds nothing to Asset.
 */
package com.ey.globalreview.android.foliomodel;

import android.net.Uri;

public class RasterAsset extends Asset {

    public RasterAsset(Uri uri, Dimension size) {
        super(uri, size);
    }
}
