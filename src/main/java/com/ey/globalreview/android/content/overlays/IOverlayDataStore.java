package com.ey.globalreview.android.content.overlays;

/**
 * Where overlays keep what the reader does with them while the folio is open.
 */
public interface IOverlayDataStore
{
}
