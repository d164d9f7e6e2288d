/*
 * Frame view for an image-sequence overlay that adds no child views. Its constructor only builds
 * an overlay lifecycle delegate that gets the activity lifecycle service.
 */
package com.ey.globalreview.android.content.overlays;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ey.globalreview.android.MainApplication;
import com.ey.globalreview.android.foliomodel.ImageSequenceOverlay;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.model.Orientation;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.utils.ActivityLifecycleService;
import com.ey.globalreview.android.utils.BitmapUtils;

@SuppressLint("ViewConstructor")
public class ImageSequenceOverlayView extends OverlayFrameView
{
   public ImageSequenceOverlayView(Article article, ImageSequenceOverlay overlay, Context context, Orientation orientation,
         BitmapUtils bitmapUtils, ActivityLifecycleService activityLifecycleService)
   {
      super(context, article, overlay);
      // The SignalFactory is not a constructor parameter; it is looked up in MainApplication's
      // application graph when the view is built, so that graph must already be available.
      _lifecycleDelegate = new OverlayLifecycleDelegate(this, false, 0, null, activityLifecycleService,
            MainApplication.getApplication().getApplicationGraph().get(SignalFactory.class));
   }
}
