/*
 * Base for FrameLayout overlay views. It keeps the article and overlay passed in, builds a tracker
 * from the overlay, and answers the IOverlayView getters from these fields.
 */
package com.ey.globalreview.android.content.overlays;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ey.globalreview.android.analytics.overlays.OverlayTracker;
import com.ey.globalreview.android.content.delegates.IContentLifecycle;
import com.ey.globalreview.android.foliomodel.Overlay;
import com.ey.globalreview.android.model.Article;

/**
 * An overlay's view that holds its layers as child views. Each subclass sets its lifecycle
 * delegate in its constructor.
 */
@SuppressLint("ViewConstructor")
abstract class OverlayFrameView extends FrameLayout implements IOverlayView
{
   protected final Article _article;

   protected final Overlay _overlay;

   protected final OverlayTracker _tracker;

   /**
    * Not final because subclasses assign it after this constructor returns. It stays null until
    * they do.
    */
   protected IContentLifecycle _lifecycleDelegate;

   OverlayFrameView(Context context, Article article, Overlay overlay)
   {
      super(context);
      _article = article;
      _overlay = overlay;
      // Each view builds its own tracker from the overlay at construction.
      _tracker = new OverlayTracker(overlay);
   }

   @Override
   public View getView()
   {
      // The frame is itself the content view, so callers add this object directly.
      return this;
   }

   @Override
   public IContentLifecycle getLifecycleDelegate()
   {
      return _lifecycleDelegate;
   }

   @Override
   public Overlay getData()
   {
      return _overlay;
   }

   @Override
   public Article getArticle()
   {
      return _article;
   }

   @Override
   public OverlayTracker getTracker()
   {
      return _tracker;
   }
}
