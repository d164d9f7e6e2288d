/*
 * Turns folio overlay model objects into overlay views. contentForOverlay tests the overlay's
 * runtime type and sends it to a dedicated builder or a view constructor, passing along whichever
 * injected services that view needs. Image overlays may be wrapped in a crossfade view that
 * combines a thumbnail, the main image and a PDF viewport. Hyperlink overlays are rewritten as
 * button overlays with a click binding and then built like any button. The injected fields must be
 * set before any method runs. The factory passes itself to multi-state and state views, and it
 * also supplies the audio notification layout and builder.
 */
package com.ey.globalreview.android.content.overlays;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.ey.globalreview.android.MainApplication;
import com.ey.globalreview.android.R;
import com.ey.globalreview.android.analytics.overlays.OverlayTracker;
import com.ey.globalreview.android.content.LoadPriority;
import com.ey.globalreview.android.content.MediaPlaybackManager;
import com.ey.globalreview.android.content.RendererFactory;
import com.ey.globalreview.android.content.overlays.binding.OverlayBindingActionService;
import com.ey.globalreview.android.content.overlays.web.WebOverlayView;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.foliomodel.Asset;
import com.ey.globalreview.android.foliomodel.AudioOverlay;
import com.ey.globalreview.android.foliomodel.ButtonOverlay;
import com.ey.globalreview.android.foliomodel.Dimension;
import com.ey.globalreview.android.foliomodel.HyperlinkOverlay;
import com.ey.globalreview.android.foliomodel.ImageOverlay;
import com.ey.globalreview.android.foliomodel.ImagePanOverlay;
import com.ey.globalreview.android.foliomodel.ImageSequenceOverlay;
import com.ey.globalreview.android.foliomodel.MultiStateOverlay;
import com.ey.globalreview.android.foliomodel.OnEventOverlayBinding;
import com.ey.globalreview.android.foliomodel.OpenLinkAction;
import com.ey.globalreview.android.foliomodel.Overlay;
import com.ey.globalreview.android.foliomodel.PdfAsset;
import com.ey.globalreview.android.foliomodel.RasterAsset;
import com.ey.globalreview.android.foliomodel.ScrollableFrameOverlay;
import com.ey.globalreview.android.foliomodel.VideoOverlay;
import com.ey.globalreview.android.foliomodel.WebviewOverlay;
import com.ey.globalreview.android.folioview.controller.FolioViewUtils;
import com.ey.globalreview.android.folioview.model.FolioViewModel;
import com.ey.globalreview.android.folioview.model.VideoOverlayViewModel;
import com.ey.globalreview.android.image.BitmapFactory;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.model.Orientation;
import com.ey.globalreview.android.pdf.PdfManager;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.utils.ActivityLifecycleService;
import com.ey.globalreview.android.utils.BitmapUtils;
import com.ey.globalreview.android.utils.MediaUtils;
import com.ey.globalreview.android.utils.concurrent.BackgroundExecutor;
import com.ey.globalreview.android.utils.concurrent.ThreadUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Only one shared instance exists within the graph; an instance built with plain new has all
 * injected fields left null.
 */
@Singleton
public class OverlayFactory
{
   /**
    * All of these fields are assigned by OverlayFactory$$InjectAdapter.injectMembers and are
    * handed on unchanged to the views this factory creates.
    */
   @Inject
   RendererFactory _rendererFactory;

   @Inject
   FolioViewUtils _folioViewUtils;

   @Inject
   BitmapFactory _bitmapFactory;

   @Inject
   PdfManager _pdfManager;

   @Inject
   FolioViewModel _folioViewModel;

   @Inject
   ThreadUtils _threadUtils;

   @Inject
   SignalFactory _signalFactory;

   @Inject
   ActivityLifecycleService _activityLifecycleService;

   @Inject
   OverlayBindingActionService _bindingService;

   @Inject
   BitmapUtils _bitmapUtils;

   @Inject
   BackgroundExecutor _executor;

   @Inject
   MediaPlaybackManager _mediaManager;

   @Inject
   MediaUtils _mediaUtils;


   /**
    * The first instanceof branch that matches decides the view type. The result is null for any
    * overlay type not listed here, for an image overlay with no asset in this orientation and for
    * a hyperlink overlay with no bounds, so callers must handle null.
    */
   public IOverlayView contentForOverlay(Context context, Article article, Overlay overlay, IOverlayDataStore dataStore, Orientation orientation)
   {
      IOverlayView view = null;
      if (overlay instanceof ImageOverlay)
      {
         view = this.contentForImageOverlay(context, article, (ImageOverlay)overlay, orientation);
      }
      else if (overlay instanceof HyperlinkOverlay)
      {
         view = this.contentForHyperlinkOverlay(context, article, (HyperlinkOverlay)overlay, dataStore, orientation);
      }
      else if (overlay instanceof MultiStateOverlay)
      {
         view = this.contentForContainerOverlay(context, article, (MultiStateOverlay)overlay, dataStore, orientation);
      }

      else if (overlay instanceof ButtonOverlay)
      {
         view = this.contentForButtonOverlay(context, article, (ButtonOverlay)overlay, dataStore, orientation);
      }
      else if (overlay instanceof WebviewOverlay)
      {
         view = new WebOverlayView(context, article, (WebviewOverlay)overlay, dataStore, _activityLifecycleService, _signalFactory);
      }
      else if (overlay instanceof VideoOverlay)
      {
         // The cast assumes the folio view model returns a VideoOverlayViewModel for a video
         // overlay; any other model type would throw ClassCastException here.
         VideoOverlayViewModel videoModel = (VideoOverlayViewModel)_folioViewModel.getOverlay(overlay, article);
         view = new VideoOverlayView(context, article, videoModel, orientation, _bindingService, _activityLifecycleService, _signalFactory);
      }
      else if (overlay instanceof ScrollableFrameOverlay)
      {
         view = new ScrollableFrameOverlayView(context, article, (ScrollableFrameOverlay)overlay, orientation, _signalFactory);
      }

      else if (overlay instanceof ImageSequenceOverlay)
      {
         view = new ImageSequenceOverlayView(article, (ImageSequenceOverlay)overlay, context, orientation, _bitmapUtils, _activityLifecycleService);
      }
      else if (overlay instanceof ImagePanOverlay)
      {
         view = new ImagePanOverlayView(context, article, (ImagePanOverlay)overlay, orientation, _signalFactory);
      }

      else if (overlay instanceof AudioOverlay)
      {
         view = new AudioOverlayView(context, article, (AudioOverlay)overlay, orientation, _bindingService, _executor, _activityLifecycleService, 
               _threadUtils, _mediaUtils, _mediaManager, _bitmapFactory, _bitmapUtils, _signalFactory);
      }
      
      return view;
   }


   /**
    * Builds up to three ImageOverlayViews (thumbnail, main and PDF viewport) and wraps them in a
    * CrossfadeOverlayView when more than the main view exists.
    */
   private IOverlayView contentForImageOverlay(Context context, Article article, ImageOverlay imageOverlay, Orientation orientation)
   {
      // Select the correct image asset and PDF thumbnail for the current orientation.
      Asset asset;
      Asset pdfThumbnail;
      // Every orientation other than PORTRAIT, including null, takes the landscape asset and
      // thumbnail.
      if (orientation == Orientation.PORTRAIT)
      {
         asset = imageOverlay.portraitAsset;
         pdfThumbnail = imageOverlay.portraitPdfThumbnail;
      }
      else
      {
         asset = imageOverlay.landscapeAsset;
         pdfThumbnail = imageOverlay.landscapePdfThumbnail;
      }

      IOverlayView view;

      // A missing asset for this orientation is logged as a warning and yields null, even when a
      // thumbnail exists.
      if (asset == null)
      {
         DpsLog.w(DpsLogCategory.OVERLAYS, "OverlayFactory.contentForImageOverlay asset is NULL for %s", orientation);
         view = null;
      }
      else
      {
         boolean isPdf = (asset instanceof PdfAsset);

         ImageOverlayView pdfThumbnailView = null;
         // For a PDF asset the thumbnail view renders the thumbnail asset itself; for a raster
         // asset it uses the main asset's renderer. The last argument, !isPdf, is false for PDFs
         // in all three views.
         if (pdfThumbnail != null)
         {
            pdfThumbnailView = new ImageOverlayView(context, article, imageOverlay, pdfThumbnail, orientation,
                  isPdf ? _rendererFactory.rendererForAsset(article, pdfThumbnail) : _rendererFactory.rendererForAsset(article, asset),
                  LoadPriority.ContentType.OVERLAY_BACKGROUND, _signalFactory, !isPdf);
         }

         // PDF assets get a PDF renderer, with the last flag false here and true for the viewport
         // view below; any other asset gets the generic renderer.
         view = new ImageOverlayView(context, article, imageOverlay, asset, orientation,
               isPdf ? _rendererFactory.rendererForPdfAsset(article, (PdfAsset)asset, true, false) : _rendererFactory.rendererForAsset(article, asset),
               LoadPriority.ContentType.OVERLAY, _signalFactory, !isPdf);

         ImageOverlayView viewportView = null;
         if (isPdf)
         {
            viewportView = new ImageOverlayView(context, article, imageOverlay, asset, orientation,
                  _rendererFactory.rendererForPdfAsset(article, (PdfAsset)asset, true, true),
                  LoadPriority.ContentType.OVERLAY_VIEWPORT, _signalFactory, !isPdf);
         }

         // A raster asset with no thumbnail stays a plain ImageOverlayView, while a PDF asset is
         // always wrapped because it always has a viewport view. For example, a portrait PdfAsset
         // with no thumbnail becomes CrossfadeOverlayView(null, main, viewport).
         if (viewportView != null || pdfThumbnailView != null)
         {
            view = new CrossfadeOverlayView(context, LoadPriority.ContentType.OVERLAY, pdfThumbnailView, view, viewportView, _signalFactory, article, 
                  imageOverlay, -1);
         }

         // The description goes on the view that is returned, which is the crossfade wrapper's
         // view when wrapping happened.
         if (imageOverlay.contentDescriptionForAutomation != null)
         {
            View contentView = view.getView();
            contentView.setContentDescription(imageOverlay.contentDescriptionForAutomation);
         }
      }

      return view;
   }

   /**
    * Turns the hyperlink into a ButtonOverlay with the same id and bounds and a click binding that
    * opens the link, then builds it through contentForButtonOverlay; it returns null when this
    * orientation has no bounds.
    */
   private ButtonOverlayView contentForHyperlinkOverlay(Context context, Article article, HyperlinkOverlay hyperlinkOverlay, IOverlayDataStore dataStore, Orientation orientation)
   {
      Rect bounds;

      if (orientation == Orientation.PORTRAIT)
      {
         bounds = hyperlinkOverlay.portraitBounds;
      }
      else
      {
         bounds = hyperlinkOverlay.landscapeBounds;
      }

      ButtonOverlayView view;
      if (bounds == null)
      {
         view = null;
      }

      else
      {
         // Both orientations' bounds are copied, although only the current orientation's bounds
         // decide whether the view is built at all.
         ButtonOverlay buttonOverlay = new ButtonOverlay(hyperlinkOverlay.id);
         buttonOverlay.portraitBounds = hyperlinkOverlay.portraitBounds;
         buttonOverlay.landscapeBounds = hyperlinkOverlay.landscapeBounds;
         buttonOverlay.contentDescriptionForAutomation = hyperlinkOverlay.contentDescriptionForAutomation;

         // The uri, confirmation flag and open-in-application flag from the hyperlink are carried
         // unchanged into the OpenLinkAction.
         OnEventOverlayBinding clickBinding = new OnEventOverlayBinding(OnEventOverlayBinding.Type.CLICK);
         clickBinding.action = new OpenLinkAction(hyperlinkOverlay.uri, hyperlinkOverlay.requestNavigationConfirmation, hyperlinkOverlay.openInApplication);
         buttonOverlay.bindings.add(clickBinding);

         if (hyperlinkOverlay.upStateAssetUri != null)
         {
            // Asset sizes come from the current orientation's bounds and the same asset is used
            // for both orientations; bounds of (0,0,200,50) give a 200x50 Dimension.
            Dimension assetSize = new Dimension(bounds.width(), bounds.height());
            buttonOverlay.portraitNormalAsset = buttonOverlay.landscapeNormalAsset = new RasterAsset(hyperlinkOverlay.upStateAssetUri, assetSize);
         }

         if (hyperlinkOverlay.downStateAssetUri != null)
         {
            Dimension assetSize = new Dimension(bounds.width(), bounds.height());
            buttonOverlay.portraitDownAsset = buttonOverlay.landscapeDownAsset = new RasterAsset(hyperlinkOverlay.downStateAssetUri, assetSize);
         }

         view = contentForButtonOverlay(context, article, buttonOverlay, dataStore, orientation);
         // The button's own tracking is switched off, so this view does not track as a button
         // overlay itself.
         view.getTracker().setOwnTrackingEnabled(false);
      }

      return view;
   }

   private ButtonOverlayView contentForButtonOverlay(Context context, Article article, ButtonOverlay buttonOverlay, IOverlayDataStore dataStore, Orientation orientation)
   {
      return new ButtonOverlayView(article, buttonOverlay, dataStore, context, orientation, _bindingService, _rendererFactory, _signalFactory, _threadUtils, _bitmapUtils);
   }

   private MultiStateOverlayView contentForContainerOverlay(Context context, Article article, MultiStateOverlay multiStateOverlay, IOverlayDataStore dataStore, Orientation orientation)
   {
      // The multi-state view receives this factory and a new slideshow task factory on every call.
      return new MultiStateOverlayView(article, multiStateOverlay, dataStore, context, orientation,
            this, _activityLifecycleService, new MultiStateOverlayView.PlaySlideshowTaskFactory(), 
            _signalFactory, _threadUtils, _bindingService);
   }

   StateView createStateView(Context context, Article article, MultiStateOverlay.State state, IOverlayDataStore dataStore, Orientation orientation, OverlayTracker tracker)
   {
      // StateView also receives this factory, along with the tracker supplied by the caller.
      return new StateView(context, article, state, dataStore, orientation, this, _folioViewUtils, _threadUtils, tracker, _signalFactory);
   }


   RemoteViews getViewForAudioNotification()

   {
      // The package name comes from the application context rather than from a caller's context,
      // and the layout is inflated fresh on every call.
      return new RemoteViews(MainApplication.getAppContext().getPackageName(), R.layout.audio_notification);
   }


   NotificationCompat.Builder getBuilderForAudioNotification(Context pContext)
   {
      // Returns a new, unconfigured builder bound to the given context on each call.
      return new NotificationCompat.Builder(pContext);
   }

}
