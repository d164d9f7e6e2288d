/*
 * Frame view for a scrollable-frame overlay that adds no child views. Its constructor only builds
 * an overlay lifecycle delegate.
 */
package com.ey.globalreview.android.content.overlays;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ey.globalreview.android.foliomodel.ScrollableFrameOverlay;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.model.Orientation;
import com.ey.globalreview.android.signal.SignalFactory;

@SuppressLint("ViewConstructor")
public class ScrollableFrameOverlayView extends OverlayFrameView
{
   public ScrollableFrameOverlayView(Context context, Article article, ScrollableFrameOverlay overlay, Orientation orientation, SignalFactory signalFactory)
   {
      super(context, article, overlay);
      // The null means this delegate gets no binding service.
      _lifecycleDelegate = new OverlayLifecycleDelegate(this, null, signalFactory);
   }
}
