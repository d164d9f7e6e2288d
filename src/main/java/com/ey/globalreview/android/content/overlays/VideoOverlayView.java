/*
 * Frame view for a video overlay, built from a VideoOverlayViewModel; the overlay it stores and
 * tracks is the one the model returns. It adds no children. It only sets up an overlay lifecycle
 * delegate that gets the binding service and the activity lifecycle service.
 */
package com.ey.globalreview.android.content.overlays;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ey.globalreview.android.content.overlays.binding.OverlayBindingActionService;
import com.ey.globalreview.android.folioview.model.VideoOverlayViewModel;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.model.Orientation;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.utils.ActivityLifecycleService;

/**
 * A video overlay's view, made from the folio view model's entry for the overlay.
 */
@SuppressLint("ViewConstructor")
public class VideoOverlayView extends OverlayFrameView
{
   public VideoOverlayView(Context context, Article article, VideoOverlayViewModel videoModel, Orientation orientation,
         OverlayBindingActionService bindingService, ActivityLifecycleService activityLifecycleService, SignalFactory signalFactory)
   {
      // getOverlay() is read once here; after that the view holds the overlay, not the model.
      super(context, article, videoModel.getOverlay());
      _lifecycleDelegate = new OverlayLifecycleDelegate(this, bindingService, false, 0, null, activityLifecycleService, signalFactory);
   }
}
