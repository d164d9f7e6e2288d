/*
 * Builds one StateView per state of a multi-state overlay and stacks them in this frame, showing
 * only the first. The OverlayFactory makes each state view, and every one gets this overlay's
 * tracker. The binding service goes to the lifecycle delegate.
 */
package com.ey.globalreview.android.content.overlays;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.ey.globalreview.android.content.overlays.binding.OverlayBindingActionService;
import com.ey.globalreview.android.foliomodel.MultiStateOverlay;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.model.Orientation;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.utils.ActivityLifecycleService;
import com.ey.globalreview.android.utils.concurrent.ThreadUtils;

/**
 * A multi-state overlay: a view for each of its states, of which the first is shown.
 */
@SuppressLint("ViewConstructor")
public class MultiStateOverlayView extends OverlayFrameView
{
   public MultiStateOverlayView(Article article, MultiStateOverlay overlay, IOverlayDataStore dataStore, Context context, Orientation orientation,
         OverlayFactory overlayFactory, ActivityLifecycleService activityLifecycleService, PlaySlideshowTaskFactory slideshowTaskFactory,
         SignalFactory signalFactory, ThreadUtils threadUtils, OverlayBindingActionService bindingService)
   {
      super(context, article, overlay);
      _lifecycleDelegate = new OverlayLifecycleDelegate(this, bindingService, signalFactory);
      for (MultiStateOverlay.State state : overlay.states)
      {
         // _tracker was already set by the super constructor, so every state view shares the
         // tracker built for this overlay.
         StateView stateView = overlayFactory.createStateView(context, article, state, dataStore, orientation, _tracker);
         // This runs before addView, so getChildCount() is zero only for the first state. With
         // three states the results are VISIBLE, GONE, GONE. Adding the view first would hide
         // every state. An overlay with no states leaves the frame empty.
         stateView.setVisibility(getChildCount() == 0 ? View.VISIBLE : View.GONE);
         addView(stateView);
      }
   }

   /**
    * Makes the tasks that play a multi-state overlay as a slideshow.
    */
   public static class PlaySlideshowTaskFactory
   {
   }
}
