package com.ey.globalreview.android.content.overlays.binding;

import android.view.View;

import com.ey.globalreview.android.folioview.controller.NavigationController;
import com.ey.globalreview.android.foliomodel.OpenLinkAction;
import com.ey.globalreview.android.foliomodel.Overlay;
import com.ey.globalreview.android.model.Article;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Carries out the actions of overlay bindings, and knows the views of the overlays that are near
 * enough to be acted on.
 */
@Singleton
public class OverlayBindingActionService
{
   private final NavigationController _navigationController;

   private final Map<String, View> _overlayViews = new ConcurrentHashMap<String, View>();

   @Inject
   public OverlayBindingActionService(NavigationController navigationController)
   {
      _navigationController = navigationController;
   }

   public void registerOverlay(Article article, Overlay overlay, View view)
   {
      _overlayViews.put(overlay.id, view);
   }

   public void unregisterOverlay(Article article, Overlay overlay)
   {
      _overlayViews.remove(overlay.id);
   }

   /**
    * The view of the registered overlay with the id, or null.
    */
   public View getOverlayView(String overlayId)
   {
      return _overlayViews.get(overlayId);
   }

   public void performAction(Article article, OpenLinkAction action)
   {
      _navigationController.handleUri(action.uri, action.openInApplication);
   }
}
