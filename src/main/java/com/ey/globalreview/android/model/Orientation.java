/*
 * Enum of two orientations, portrait and landscape, with no other members.
 */
package com.ey.globalreview.android.model;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
