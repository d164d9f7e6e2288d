/*
 * Adds optional auto-start and overlay binding registration to the base content lifecycle.
 * Lifecycle callbacks arm, cancel or reset a single DelayedStarter. The starter is armed only when
 * the content is in view, focused and free of visibility blockers. It waits its delay on the
 * executor, or runs inline when there is no delay and no executor, then checks the state again
 * before calling onAutoStart. The overlay is registered with the binding service on entering
 * in-view, near or far, and unregistered on exiting far, where the activity-paused handler is also
 * removed.
 */
package com.ey.globalreview.android.content.overlays;

import android.app.Activity;

import com.ey.globalreview.android.content.LoadPriority;
import com.ey.globalreview.android.content.delegates.ContentLifecycleDelegate;
import com.ey.globalreview.android.content.delegates.IContentLifecycle;
import com.ey.globalreview.android.content.overlays.binding.OverlayBindingActionService;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.foliomodel.Overlay;
import com.ey.globalreview.android.folioview.FolioActivity;
import com.ey.globalreview.android.folioview.controller.WindowLocation;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.signal.Signal;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.utils.ActivityLifecycleService;

import java.util.concurrent.Executor;

public class OverlayLifecycleDelegate extends ContentLifecycleDelegate
{
   private int _autoStartDelay;

   private boolean _autoStart;

   /**
    * Holds the pending or finished starter; while it is non-null, autoStart schedules nothing new.
    */
   private DelayedStarter _starter;

   private Executor _executor;

   private OverlayBindingActionService _bindingService;

   private final ActivityLifecycleService _activityLifecycleService;

   /**
    * Stays null when no lifecycle service is given; otherwise it cancels a pending auto start
    * whenever a FolioActivity pauses.
    */
   private final Signal.Handler<Activity> _activityPausedHandler;


   /**
    * With autoStartDelay above zero an executor is required, because autoStart then calls
    * _executor.execute without a null check.
    */
   public OverlayLifecycleDelegate(IOverlayView view, OverlayBindingActionService bindingService, boolean autoStart, int autoStartDelay, Executor executor, ActivityLifecycleService activityLifecycleService, SignalFactory signalFactory)
   {
      super(view, LoadPriority.ContentType.OVERLAY, signalFactory);
      _bindingService = bindingService;
      _autoStart = autoStart;
      _autoStartDelay = autoStartDelay;
      _executor = executor;

      if (activityLifecycleService != null)
      {
         _activityLifecycleService = activityLifecycleService;

         _activityPausedHandler = new Signal.Handler<Activity>()
         {
            @Override
            public void onDispatch(Activity activity)
            {
               if (activity instanceof FolioActivity)
               {
                  cancelAutoStart();
               }
            }
         };

         activityLifecycleService.getActivityPausedSignal().add(_activityPausedHandler);
      }
      else
      {
         _activityLifecycleService = null;
         _activityPausedHandler = null;
      }
   }


   public OverlayLifecycleDelegate(IOverlayView view, boolean autoStart, int autoStartDelay, Executor executor, ActivityLifecycleService activityLifecycleService, SignalFactory signalFactory)
   {
      this(view, null, autoStart, autoStartDelay, executor, activityLifecycleService, signalFactory);
   }


   /**
    * This form disables auto-start and passes no executor and no lifecycle service, so no pause
    * handler is registered.
    */
   public OverlayLifecycleDelegate(IOverlayView view, OverlayBindingActionService bindingService, SignalFactory signalFactory)
   {
      this(view, bindingService, false, 0, null, null, signalFactory);
   }


   /**
    * autoStart runs after super.onInView because canAutoStart needs _state to be IN_VIEW.
    */
   @Override
   public void onInView()
   {
      registerWithBindingService();
      super.onInView();
      autoStart();
   }


   public void onAutoStart()
   {
      // Override to do something when an auto start occurs.
   }


   /**
    * When in view, this stops a pending auto start from firing after the content has been started
    * by hand; in any other state it only logs an error.
    */
   public void manuallyStart()
   {
      if (_state != IContentLifecycle.LifecycleState.IN_VIEW)
      {
         DpsLog.e(DpsLogCategory.OVERLAYS, "OverlayLifecycleDelegate.manuallyStart(%s) _state(%s) != LifecycleState.IN_VIEW", _content.getClass().getSimpleName(), _state);
      }
      else
      {
         cancelAutoStart();
      }
   }


   /**
    * Moving near or far cancels a pending start, but a starter that has already run stays in
    * place, so auto-start cannot fire again until resetAutoStart clears it.
    */
   @Override
   public void onNear(int xOffset, WindowLocation location)
   {
      registerWithBindingService();
      super.onNear(xOffset, location);
      cancelAutoStart();
   }


   @Override
   public void onFar(int xOffset, WindowLocation location)
   {
      registerWithBindingService();
      super.onFar(xOffset, location);
      cancelAutoStart();
   }


   @Override
   public void onExitFar()
   {
      super.onExitFar();
      cancelAutoStart();
      unregisterWithBindingService();

      if (_activityLifecycleService != null)
      {
         _activityLifecycleService.getActivityPausedSignal().remove(_activityPausedHandler);
      }
   }


   @Override
   public void onFocus()
   {
      super.onFocus();
      autoStart();
   }


   /**
    * Unlike cancelAutoStart, the reset always drops the starter, so the next onFocus can arm a
    * fresh auto start. For example: focus, start, unfocus and focus again auto-starts twice.
    */
   @Override
   public void onUnfocus()
   {
      super.onUnfocus();
      resetAutoStart();
   }


   /**
    * Removing the last blocker can make canAutoStart true, so an auto start is attempted after
    * every removal.
    */
   @Override
   public boolean removeVisibilityBlocker(Object visibilityBlocker)
   {
      boolean didRemove = super.removeVisibilityBlocker(visibilityBlocker);
      autoStart();
      return didRemove;
   }


   protected boolean canAutoStart()
   {
      return _state == IContentLifecycle.LifecycleState.IN_VIEW && _isFocused && _visibilityBlockers.isEmpty();
   }


   /**
    * A delay of zero or less runs immediately: through the executor if there is one, otherwise
    * inline on the calling thread, before this method returns.
    */
   private void autoStart()
   {
      if (_autoStart && _starter == null && canAutoStart())
      {
         if (_autoStartDelay <= 0)
         {
            _starter = new DelayedStarter(0);
            if (_executor != null)
            {
               _executor.execute(_starter);
            }
            else
            {
               _starter.run();
            }
         }
         else
         {
            _starter = new DelayedStarter(_autoStartDelay);
            _executor.execute(_starter);
         }
      }
   }


   protected void resetAutoStart()
   {
      if (_starter != null)
      {
         _starter.cancel();
         _starter = null;
      }
   }


   /**
    * cancel returns false once the starter has run, and in that case _starter is kept so autoStart
    * will not trigger again.
    */
   private void cancelAutoStart()
   {
      if (_starter != null)
      {
         if (_starter.cancel())
         {
            _starter = null;
         }
      }
   }


   /**
    * The casts assume _content is the IOverlayView passed to the constructor.
    */
   private void registerWithBindingService()
   {
      if (_bindingService != null)
      {
         Article article = ((IOverlayView)_content).getArticle();
         Overlay overlay = ((IOverlayView)_content).getData();
         _bindingService.registerOverlay(article, overlay, _content.getView());
      }
   }


   private void unregisterWithBindingService()
   {
      if (_bindingService != null)
      {
         Article article = ((IOverlayView)_content).getArticle();
         Overlay overlay = ((IOverlayView)_content).getData();
         _bindingService.unregisterOverlay(article, overlay);
      }
   }

   /**
    * Runs on the executor thread, and its synchronized methods let cancel interrupt the wait and
    * stop the start.
    */
   private class DelayedStarter implements Runnable
   {
      private int _delay;

      private boolean _hasStarted;

      private boolean _canceled;


      public DelayedStarter(int delay)
      {
         _canceled = false;
         _hasStarted = false;

         _delay = delay;
      }


      @Override
      public synchronized void run()
      {
         // wait releases the monitor, so cancel can run meanwhile; its notifyAll ends the wait
         // early.
         if (_delay > 0)
         {
            try
            {
               wait(_delay);
            }
            catch (InterruptedException e)
            {
               // An interruption only ends the wait early.
            }
         }

         // The state is checked again after the wait, but only in view and focus; visibility
         // blockers are not checked again here.
         if (!_canceled && _state == IContentLifecycle.LifecycleState.IN_VIEW && _isFocused)
         {
            _hasStarted = true;
            onAutoStart();
         }
      }


      /**
       * Returns true only if onAutoStart has not yet run; after cancel, a run that has not started
       * will skip onAutoStart.
       */
      public synchronized boolean cancel()
      {
         _canceled = true;
         notifyAll();

         return !_hasStarted;
      }
   }
}
