package com.ey.globalreview.android.foliomodel;

/**
 * A page of an article: its content, and the thumbnail shown while browsing.
 */
public class Tile {
    public Asset content;
    public Asset browseThumbnail;
}
