package com.ey.globalreview.android.content.overlays.binding;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ey.globalreview.android.R;

import com.ey.globalreview.android.folioview.controller.NavigationController;
import com.ey.globalreview.android.foliomodel.OpenLinkAction;
import com.ey.globalreview.android.foliomodel.Overlay;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.utils.AlertUtils;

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
   private final AlertUtils _alertUtils;

   private final Map<String, View> _overlayViews = new ConcurrentHashMap<String, View>();

   @Inject
   public OverlayBindingActionService(NavigationController navigationController, AlertUtils alertUtils)
   {
      _navigationController = navigationController;
      _alertUtils = alertUtils;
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

   /**
    * Opens the action's link, once the reader confirms when the action asks for confirmation.
    */
   public void performAction(Article article, final OpenLinkAction action)
   {
      if (!action.requestNavigationConfirmation)
      {
         openLink(action);
         return;
      }
      AlertDialog.Builder builder = _alertUtils.createAlertBuilder();
      if (builder != null)
      {
         builder.setMessage(R.string.NAVIGATION_CONFIRMATION);
         builder.setPositiveButton(R.string.OK_STRING, new DialogInterface.OnClickListener()
         {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
               openLink(action);
            }
         });
         builder.setNegativeButton(R.string.CANCEL, null);
         builder.show();
      }
   }

   /**
    * App links go to the reading view, as the web view bridge routes them; others as asked.
    */
   private void openLink(OpenLinkAction action)
   {
      if ("navto".equalsIgnoreCase(action.uri.getScheme()))
      {
         _navigationController.handleNavToUri(action.uri);
      }
      else if ("goto".equalsIgnoreCase(action.uri.getScheme()))
      {
         _navigationController.handleGoToUri(action.uri);
      }
      else
      {
         _navigationController.handleUri(action.uri, action.openInApplication);
      }
   }
}
