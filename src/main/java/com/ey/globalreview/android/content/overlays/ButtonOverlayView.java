/*
 * Builds a button overlay for one orientation. It picks the portrait or landscape normal and down
 * assets, renders each one eagerly into a state-list drawable, and shows that drawable in a child
 * image view. A click on the frame first records a non-automatic start. It then hands each click
 * binding's action to the binding service, in the order the bindings are listed.
 */
package com.ey.globalreview.android.content.overlays;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;

import com.ey.globalreview.android.content.RendererFactory;
import com.ey.globalreview.android.content.overlays.binding.OverlayBindingActionService;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.foliomodel.Asset;
import com.ey.globalreview.android.foliomodel.ButtonOverlay;
import com.ey.globalreview.android.foliomodel.OnEventOverlayBinding;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.model.Orientation;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.utils.BitmapUtils;
import com.ey.globalreview.android.utils.concurrent.ThreadUtils;

import java.io.IOException;

/**
 * A button overlay: shows its normal image, and its down image while pressed; a click carries out
 * the actions of its click bindings.
 */
@SuppressLint("ViewConstructor")
public class ButtonOverlayView extends OverlayFrameView
{
   private final OverlayBindingActionService _bindingService;

   private final RendererFactory _rendererFactory;

   public ButtonOverlayView(Article article, ButtonOverlay overlay, IOverlayDataStore dataStore, Context context, Orientation orientation,
         OverlayBindingActionService bindingService, RendererFactory rendererFactory, SignalFactory signalFactory, ThreadUtils threadUtils,
         BitmapUtils bitmapUtils)
   {
      super(context, article, overlay);
      _bindingService = bindingService;
      _rendererFactory = rendererFactory;
      _lifecycleDelegate = new OverlayLifecycleDelegate(this, bindingService, signalFactory);

      // Any orientation other than PORTRAIT takes the landscape assets.
      boolean portrait = orientation == Orientation.PORTRAIT;
      Asset normalAsset = portrait ? overlay.portraitNormalAsset : overlay.landscapeNormalAsset;
      Asset downAsset = portrait ? overlay.portraitDownAsset : overlay.landscapeDownAsset;
      StateListDrawable drawable = new StateListDrawable();
      // The pressed state must be added first, because a StateListDrawable uses the first entry
      // whose states match. The empty state set matches every state, so if it came first it would
      // hide the down image.
      addState(drawable, new int[] { android.R.attr.state_pressed }, downAsset);
      addState(drawable, new int[0], normalAsset);
      ImageView imageView = new ImageView(context);
      imageView.setImageDrawable(drawable);
      addView(imageView);

      // The listener is set on the frame rather than the image view, so a click anywhere on the
      // overlay triggers it.
      setOnClickListener(new OnClickListener()
      {
         @Override
         public void onClick(View view)
         {
            onButtonClick();
         }
      });
   }

   private void onButtonClick()
   {
      _tracker.trackStart(false);
      for (OnEventOverlayBinding binding : ((ButtonOverlay)_overlay).bindings)
      {
         // Bindings of other types, and click bindings with a null action, are skipped.
         if (binding.type == OnEventOverlayBinding.Type.CLICK && binding.action != null)
         {
            _bindingService.performAction(_article, binding.action);
         }
      }
   }

   private void addState(StateListDrawable drawable, int[] state, Asset asset)
   {
      // A null asset adds no state. With no normal asset, the drawable has nothing to show while
      // the button is not pressed.
      if (asset != null)
      {
         try
         {
            drawable.addState(state, new BitmapDrawable(getResources(), _rendererFactory.rendererForAsset(_article, asset).render()));
         }
         catch (IOException e)
         {
            // A failed render is logged and that state is left out, so the button is still built.
            DpsLog.e(DpsLogCategory.OVERLAYS, e, "Cannot render %s of button %s", asset.uri, _overlay.id);
         }
      }
   }
}
