/*
 * Web-view overlay. The constructor stores the article and overlay, builds a tracker and an
 * overlay lifecycle delegate, and then starts loading. loadContent sets the delegate to LOADING
 * and calls loadUrl; onPageFinished later sets it to READY_TO_DISPLAY. An overlay with no URI
 * never moves its delegate to either state. The DpsAbstractWebView base receives the overlay id.
 */
package com.ey.globalreview.android.content.overlays.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.ey.globalreview.android.analytics.overlays.OverlayTracker;
import com.ey.globalreview.android.content.delegates.IContentLifecycle;
import com.ey.globalreview.android.content.overlays.IOverlayDataStore;
import com.ey.globalreview.android.content.overlays.IOverlayView;
import com.ey.globalreview.android.content.overlays.OverlayLifecycleDelegate;
import com.ey.globalreview.android.foliomodel.Overlay;
import com.ey.globalreview.android.foliomodel.WebviewOverlay;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.utils.ActivityLifecycleService;
import com.ey.globalreview.android.webview.DpsAbstractWebView;

/**
 * A web overlay: its page in the app's web view. It is ready to display once the page has loaded.
 */
@SuppressLint("ViewConstructor")
public class WebOverlayView extends DpsAbstractWebView implements IOverlayView
{
   private final Article _article;

   private final WebviewOverlay _overlay;

   private final OverlayTracker _tracker;

   private final IContentLifecycle _lifecycleDelegate;

   public WebOverlayView(Context context, Article article, WebviewOverlay overlay, IOverlayDataStore dataStore,
         ActivityLifecycleService activityLifecycleService, SignalFactory signalFactory)
   {
      super(context, overlay.id);
      _article = article;
      _overlay = overlay;
      _tracker = new OverlayTracker(overlay);
      // The delegate must exist before loadContent runs, because loadContent calls setReadyState
      // on it. Running loadContent first would throw a NullPointerException.
      _lifecycleDelegate = new OverlayLifecycleDelegate(this, false, 0, null, activityLifecycleService, signalFactory);
      loadContent();
   }

   /**
    * Returns the same object as getData, but typed as WebviewOverlay so callers need no cast.
    */
   public WebviewOverlay getFolioOverlay()
   {
      return _overlay;
   }

   @Override
   public boolean loadContent()
   {
      // Returns false and does nothing when the overlay has no URI. Returns true once loading has
      // started, not when it has finished.
      boolean load = _overlay.uri != null;
      if (load)
      {
         // Set before loadUrl, so the READY_TO_DISPLAY that onPageFinished sets always comes after
         // LOADING.
         _lifecycleDelegate.setReadyState(IContentLifecycle.ReadyState.LOADING);
         loadUrl(_overlay.uri.toString());
      }
      return load;
   }

   @Override
   public void onPageFinished()
   {
      // The base class handles the finished page first; after that the delegate is told the
      // overlay can be shown.
      super.onPageFinished();
      _lifecycleDelegate.setReadyState(IContentLifecycle.ReadyState.READY_TO_DISPLAY);
   }

   @Override
   public View getView()
   {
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
