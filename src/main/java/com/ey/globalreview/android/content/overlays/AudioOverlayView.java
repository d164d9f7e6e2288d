/*
 * Wraps an audio overlay in an overlay frame. The frame's lifecycle delegate receives the
 * overlay's auto-start flag and delay, together with the binding service, background executor,
 * activity lifecycle service and signal factory. This class adds only what happens on an automatic
 * start: the inherited tracker records it. Timing and the in-view and focus conditions belong to
 * the delegate.
 */
package com.ey.globalreview.android.content.overlays;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ey.globalreview.android.content.MediaPlaybackManager;
import com.ey.globalreview.android.content.overlays.binding.OverlayBindingActionService;
import com.ey.globalreview.android.foliomodel.AudioOverlay;
import com.ey.globalreview.android.image.BitmapFactory;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.model.Orientation;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.utils.ActivityLifecycleService;
import com.ey.globalreview.android.utils.BitmapUtils;
import com.ey.globalreview.android.utils.MediaUtils;
import com.ey.globalreview.android.utils.concurrent.BackgroundExecutor;
import com.ey.globalreview.android.utils.concurrent.ThreadUtils;

/**
 * An audio overlay's view. When the overlay auto starts, after its delay once in view and focused,
 * the start is tracked.
 */
@SuppressLint("ViewConstructor")
public class AudioOverlayView extends OverlayFrameView
{
   public AudioOverlayView(Context context, Article article, AudioOverlay overlay, Orientation orientation, OverlayBindingActionService bindingService,
         BackgroundExecutor executor, ActivityLifecycleService activityLifecycleService, ThreadUtils threadUtils, MediaUtils mediaUtils,
         MediaPlaybackManager mediaManager, BitmapFactory bitmapFactory, BitmapUtils bitmapUtils, SignalFactory signalFactory)
   {
      super(context, article, overlay);
      _lifecycleDelegate = new OverlayLifecycleDelegate(this, bindingService, overlay.autoStart, overlay.autoStartDelay, executor,
            activityLifecycleService, signalFactory)
      {
         @Override
         public void onAutoStart()
         {
            // Passes true so the start is logged as automatic; button clicks pass false instead.
            _tracker.trackStart(true);
         }
      };
   }
}
