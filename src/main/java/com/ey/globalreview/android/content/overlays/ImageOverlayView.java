package com.ey.globalreview.android.content.overlays;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.ey.globalreview.android.content.LoadPriority;
import com.ey.globalreview.android.content.RendererFactory;
import com.ey.globalreview.android.content.delegates.IContentLifecycle;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.foliomodel.Asset;
import com.ey.globalreview.android.foliomodel.ImageOverlay;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.model.Orientation;
import com.ey.globalreview.android.signal.SignalFactory;

import java.io.IOException;

/**
 * One layer of an image overlay: the bitmap its renderer makes of the asset. It is ready to
 * display once it has it.
 */
@SuppressLint("ViewConstructor")
public class ImageOverlayView extends OverlayFrameView
{
   /**
    * @param isRaster the asset is a raster image, not a PDF page
    */
   public ImageOverlayView(Context context, Article article, ImageOverlay overlay, Asset asset, Orientation orientation,
         RendererFactory.Renderer renderer, LoadPriority.ContentType contentType, SignalFactory signalFactory, boolean isRaster)
   {
      super(context, article, overlay);
      _lifecycleDelegate = new OverlayLifecycleDelegate(this, null, signalFactory);
      ImageView imageView = new ImageView(context);
      addView(imageView);
      try
      {
         imageView.setImageBitmap(renderer.render());
         _lifecycleDelegate.setReadyState(IContentLifecycle.ReadyState.READY_TO_DISPLAY);
      }
      catch (IOException e)
      {
         DpsLog.e(DpsLogCategory.OVERLAYS, e, "Cannot render %s of overlay %s", asset.uri, overlay.id);
      }
   }
}
