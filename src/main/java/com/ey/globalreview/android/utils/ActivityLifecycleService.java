package com.ey.globalreview.android.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ey.globalreview.android.MainApplication;
import com.ey.globalreview.android.signal.Signal;
import com.ey.globalreview.android.signal.SignalFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The purpose of this service is to make it easy for controllers to know when activities have started/stopped
 * Or just be notified of these events.
 */
@Singleton
public class ActivityLifecycleService {

    private final SignalFactory.SignalImpl<ActivityBundle> _activityCreatedSignal;
    private final SignalFactory.SignalImpl<Activity> _activityStartedSignal;
    private final SignalFactory.SignalImpl<Activity> _activityResumedSignal;
    private final SignalFactory.SignalImpl<Activity> _activityPostResumedSignal;
    private final SignalFactory.SignalImpl<Activity> _activityPausedSignal;
    private final SignalFactory.SignalImpl<Activity> _activityStoppedSignal;
    private final SignalFactory.SignalImpl<ActivityBundle> _activitySaveInstanceStateSignal;
    private final SignalFactory.SignalImpl<Activity> _activityDestroyedSignal;
    
    /**
     * Public constructor that is called by dagger to inject the dependencies.
     * 
     * @param application
     *            The MainApplication object, with which the callback class is registered.
     * @param signalFactory
     *            The SignalFactory object, necessary to create signals.
     */
    @Inject
    public ActivityLifecycleService(MainApplication application, SignalFactory signalFactory) {        
        // The listener is an inner class, so it reads this instance's signal fields when each
        // callback arrives, not at registration. The registration covers every activity of the
        // application.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbackListener());
        
        _activityCreatedSignal = signalFactory.createSignal();
        _activityStartedSignal = signalFactory.createSignal();
        _activityResumedSignal = signalFactory.createSignal();
        _activityPostResumedSignal = signalFactory.createSignal();
        _activityPausedSignal = signalFactory.createSignal();
        _activityStoppedSignal = signalFactory.createSignal();
        _activitySaveInstanceStateSignal = signalFactory.createSignal();
        _activityDestroyedSignal = signalFactory.createSignal();
    }

    public Signal<ActivityBundle> getActivityCreatedSignal() {
        return _activityCreatedSignal;
    }

    public Signal<Activity> getActivityStartedSignal() {
        return _activityStartedSignal;
    }

    public Signal<Activity> getActivityStoppedSignal() {
        return _activityStoppedSignal;
    }

    /**
     * @return The activity resumed signal to which other objects can subscribe. Notified when activities are resumed.
     */
    public Signal<Activity> getActivityResumedSignal() {
        return _activityResumedSignal;
    }

    public Signal<Activity> getActivityPostResumedSignal() {
        return _activityPostResumedSignal;
    }

    /**
     * @return The activity paused signal to which other objects can subscribe. Notified when activities are paused.
     */
    public Signal<Activity> getActivityPausedSignal() {
        return _activityPausedSignal;
    }

    /**
     * @return The activity destroyed signal to which other objects can subscribe. Notified when activities are destroyed.
     */
    public Signal<Activity> getActivityDestroyedSignal() {
        return _activityDestroyedSignal;
    }

    /**
     * Private implementation, registered with the injected main application to receive
     * lifecycle callbacks for all activities in our app.
     */
    private class ActivityLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // The bundle is null when the activity is created fresh rather than restored, so
            // listeners of the created signal must handle a null bundle.
            _activityCreatedSignal.dispatch(new ActivityBundle(activity, bundle));
        }
        
        @Override
        public void onActivityStarted(Activity activity) {
            _activityStartedSignal.dispatch(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Order matters: the post-resumed signal is dispatched only after the resumed dispatch
            // call returns, for the same activity.
            _activityResumedSignal.dispatch(activity);
            _activityPostResumedSignal.dispatch(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            _activityPausedSignal.dispatch(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            _activityStoppedSignal.dispatch(activity);
        }
        
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            // This bundle is the outState the activity is saving into, so listeners can add their
            // own entries to it.
            _activitySaveInstanceStateSignal.dispatch(new ActivityBundle(activity, bundle));
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            _activityDestroyedSignal.dispatch(activity);
        }
    }
    
    /**
     * Pairs an activity with the bundle of a lifecycle callback so that a single signal can carry
     * both.
     */
    public static class ActivityBundle {
        public final Activity activity;
        public final Bundle bundle;
        
        public ActivityBundle(Activity activity, Bundle bundle) {
            this.activity = activity;
            this.bundle = bundle;
        }
    }
}
