/*
 * Frame view for one state of a multi-state overlay. It asks the OverlayFactory for a view of each
 * overlay in the state and adds them in list order, so FrameLayout draws later overlays above
 * earlier ones. Its lifecycle is a plain ContentLifecycleDelegate of content type OVERLAY, not an
 * overlay delegate.
 */
package com.ey.globalreview.android.content.overlays;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ey.globalreview.android.analytics.overlays.OverlayTracker;
import com.ey.globalreview.android.content.IContent;
import com.ey.globalreview.android.content.LoadPriority;
import com.ey.globalreview.android.content.delegates.ContentLifecycleDelegate;
import com.ey.globalreview.android.content.delegates.IContentLifecycle;
import com.ey.globalreview.android.foliomodel.MultiStateOverlay;
import com.ey.globalreview.android.foliomodel.Overlay;
import com.ey.globalreview.android.folioview.controller.FolioViewUtils;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.model.Orientation;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.utils.concurrent.ThreadUtils;

/**
 * One state of a multi-state overlay: the views of the overlays the state holds.
 */
@SuppressLint("ViewConstructor")
public class StateView extends FrameLayout implements IContent
{
   private final IContentLifecycle _lifecycleDelegate;

   StateView(Context context, Article article, MultiStateOverlay.State state, IOverlayDataStore dataStore, Orientation orientation,
         OverlayFactory overlayFactory, FolioViewUtils folioViewUtils, ThreadUtils threadUtils, OverlayTracker tracker, SignalFactory signalFactory)
   {
      super(context);
      _lifecycleDelegate = new ContentLifecycleDelegate(this, LoadPriority.ContentType.OVERLAY, signalFactory);
      for (Overlay overlay : state.overlays)
      {
         IOverlayView view = overlayFactory.contentForOverlay(context, article, overlay, dataStore, orientation);
         // A null from the factory means this overlay gets no view and is skipped. The state can
         // therefore end up with fewer children than overlays, or with none.
         if (view != null)
         {
            // The child is the overlay's own view, taken from getView(), not the IOverlayView
            // wrapper.
            addView(view.getView());
         }
      }
   }

   @Override
   public View getView()
   {
      // The frame is itself the content view.
      return this;
   }

   @Override
   public IContentLifecycle getLifecycleDelegate()
   {
      return _lifecycleDelegate;
   }
}
