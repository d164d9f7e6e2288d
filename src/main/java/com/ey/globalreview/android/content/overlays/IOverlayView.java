/*
 * Content that also exposes the folio overlay it shows, the article that owns it, and the tracker
 * that records analytics for that overlay.
 */
package com.ey.globalreview.android.content.overlays;

import com.ey.globalreview.android.analytics.overlays.OverlayTracker;
import com.ey.globalreview.android.content.IContent;
import com.ey.globalreview.android.foliomodel.Overlay;
import com.ey.globalreview.android.model.Article;

/**
 * The view of an overlay of an article.
 */
public interface IOverlayView extends IContent
{
   Overlay getData();

   Article getArticle();

   OverlayTracker getTracker();
}
