package com.ey.globalreview.android.content;

/**
 * The kinds of content the reading view loads, each with its own loading priority.
 */
public class LoadPriority {

    public enum ContentType {
        TILE_BACKGROUND,
        TILE_FOREGROUND,
        TILE_VIEWPORT,
        OVERLAY_BACKGROUND,
        OVERLAY,
        OVERLAY_VIEWPORT
    }
}
