package com.ey.globalreview.android.content.overlays;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ey.globalreview.android.content.IContent;
import com.ey.globalreview.android.content.LoadPriority;
import com.ey.globalreview.android.content.delegates.ContentLifecycleDelegate;
import com.ey.globalreview.android.foliomodel.ImageOverlay;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.signal.Signal;
import com.ey.globalreview.android.signal.SignalFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * An image overlay's layers, stacked: thumbnail, main and viewport, each only when given. It is as
 * ready as its readiest layer, since that one can be shown.
 */
@SuppressLint("ViewConstructor")
public class CrossfadeOverlayView extends OverlayFrameView implements Signal.Handler<IContent>
{
   private final List<IContent> _layers = new ArrayList<IContent>();

   /**
    * @param crossfadeDuration the fade between layers in milliseconds, or -1 for the default
    */
   public CrossfadeOverlayView(Context context, LoadPriority.ContentType contentType, IOverlayView thumbnail, IOverlayView main,
         IOverlayView viewport, SignalFactory signalFactory, Article article, ImageOverlay overlay, int crossfadeDuration)
   {
      super(context, article, overlay);
      _lifecycleDelegate = new OverlayLifecycleDelegate(this, null, signalFactory);
      for (IOverlayView layer : new IOverlayView[] { thumbnail, main, viewport })
      {
         if (layer != null)
         {
            addView(layer.getView());
            _layers.add(layer);
            layer.getLifecycleDelegate().addReadyToDisplayHandler(this);
         }
      }
      onDispatch(null);
   }

   @Override
   public void onDispatch(IContent layer)
   {
      _lifecycleDelegate.setReadyState(ContentLifecycleDelegate.readiestOf(_layers));
   }
}
