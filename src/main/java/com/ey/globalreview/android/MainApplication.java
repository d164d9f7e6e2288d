package com.ey.globalreview.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ey.globalreview.android.signal.Signal;
import com.ey.globalreview.android.utils.ActivityLifecycleService;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import dagger.ObjectGraph;

/**
 * The application: builds the object graph, fills the static fields it injects, and keeps track of
 * the activity in front of the user.
 */
public class MainApplication extends Application {
    private static MainApplication _application;
    private static volatile Activity _currentActivity;

    private ObjectGraph _applicationGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        _application = this;

        _applicationGraph = ObjectGraph.create(new ApplicationModule(this));
        _applicationGraph.injectStatics();

        ActivityLifecycleService lifecycleService = _applicationGraph.get(ActivityLifecycleService.class);
        lifecycleService.getActivityResumedSignal().add(new Signal.Handler<Activity>() {
            @Override
            public void onDispatch(Activity activity) {
                _currentActivity = activity;
            }
        });
        lifecycleService.getActivityPausedSignal().add(new Signal.Handler<Activity>() {
            @Override
            public void onDispatch(Activity activity) {
                if (_currentActivity == activity) {
                    _currentActivity = null;
                }
            }
        });
    }

    @Override
    public void onTerminate() {
        // Gives back the use of the app database that the graph's open helper holds.
        OpenHelperManager.releaseHelper();
        _currentActivity = null;
        super.onTerminate();
    }

    public ObjectGraph getApplicationGraph() {
        return _applicationGraph;
    }

    public static MainApplication getApplication() {
        return _application;
    }

    public static Context getAppContext() {
        return _application;
    }

    /**
     * The resumed activity, or null while none is.
     */
    public static Activity getCurrentActivity() {
        return _currentActivity;
    }
}
