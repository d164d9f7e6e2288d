/*
 * Frame view for an image-pan overlay that adds no child views. Its constructor only builds an
 * overlay lifecycle delegate that has no binding service.
 */
package com.ey.globalreview.android.content.overlays;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ey.globalreview.android.foliomodel.ImagePanOverlay;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.model.Orientation;
import com.ey.globalreview.android.signal.SignalFactory;

@SuppressLint("ViewConstructor")
public class ImagePanOverlayView extends OverlayFrameView
{
   public ImagePanOverlayView(Context context, Article article, ImagePanOverlay overlay, Orientation orientation, SignalFactory signalFactory)
   {
      super(context, article, overlay);
      // Set here because OverlayFrameView leaves _lifecycleDelegate null, and getLifecycleDelegate
      // would return null without it.
      _lifecycleDelegate = new OverlayLifecycleDelegate(this, null, signalFactory);
   }
}
