/*
 * Robolectric tests that the Dagger graph from MainApplication and the ApplicationModule providers
 * give working objects. They cover a shared database helper, a network check, a background
 * executor with named threads, and the authentication provider chosen by settings. They also cover
 * an image loader whose disk-cache names ignore the query, lifecycle signals in order, and the
 * asset checks LibraryActivity makes.
 */
package com.ey.globalreview.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ey.globalreview.android.configuration.SettingsService;
import com.ey.globalreview.android.distribution.DistributionService;
import com.ey.globalreview.android.entitlement.EntitlementService;
import com.ey.globalreview.android.model.Folio;
import com.ey.globalreview.android.persistence.ApplicationOpenHelper;
import com.ey.globalreview.android.signal.Signal;
import com.ey.globalreview.android.utils.ActivityLifecycleService;
import com.ey.globalreview.android.utils.NetworkUtils;
import com.ey.globalreview.android.utils.concurrent.BackgroundExecutor;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GraphTest {

    private static ObjectGraph graph() {
        return MainApplication.getApplication().getApplicationGraph();
    }

    @Test
    public void theProvidersAnswer() throws Exception {
        ObjectGraph graph = graph();
        ApplicationOpenHelper openHelper = graph.get(ApplicationOpenHelper.class);
        // Two lookups must return the same instance, so the helper is a singleton in the graph.
        assertSame(openHelper, graph.get(ApplicationOpenHelper.class));
        openHelper.getRuntimeExceptionDao(Folio.class).create(new Folio("f1"));
        // A count of 1 relies on the Folio table being empty when the test starts.
        assertEquals(1, openHelper.getRuntimeExceptionDao(Folio.class).countOf());

        // The test expects the simulated device to report a connected active network.
        assertTrue(graph.get(NetworkUtils.class).isOnline());

        CompletableFuture<String> threadName = new CompletableFuture<String>();
        // The task records the name of the thread it ran on, and the future hands that name back.
        graph.get(BackgroundExecutor.class).execute(() -> threadName.complete(Thread.currentThread().getName()));
        // Waits at most 5 seconds. The name must have the ScheduledExecutor- prefix that
        // ThreadUtils.getNamedThreadFactory gives for that name, followed by a counter.
        assertTrue(threadName.get(5, TimeUnit.SECONDS).startsWith("ScheduledExecutor-"));
    }

    @Test
    public void theAuthenticationProviderFollowsTheContentViewerSetting() {
        // A module built directly lets the test call its providers with settings it chooses,
        // outside the graph.
        ApplicationModule module = new ApplicationModule(MainApplication.getApplication());
        SettingsService shipped = graph().get(SettingsService.class);
        assertFalse(shipped.isAdobeContentViewer());
        // The shipped settings are not a content viewer, so the provider is an EntitlementService.
        // The override in contentViewerSettings switches it to a DistributionService.
        assertTrue(module.provideAuthenticationProvider(shipped) instanceof EntitlementService);
        assertTrue(module.provideAuthenticationProvider(contentViewerSettings()) instanceof DistributionService);
    }

    @Test
    public void theImageLoaderNamesDiskCacheFilesWithoutTheQuery() {
        ImageLoader imageLoader = new ApplicationModule(MainApplication.getApplication()).provideImageLoader();
        assertTrue(imageLoader.isInited());
        // URLs that differ only in their query must map to the same cache file, so t=1 and t=2
        // share one entry.
        assertEquals(imageLoader.getDiscCache().get("http://host/a/b.jpg?t=1"), imageLoader.getDiscCache().get("http://host/a/b.jpg?t=2"));
        // Different paths must still give different files, so dropping the query does not merge
        // distinct images.
        assertNotEquals(imageLoader.getDiscCache().get("http://host/a/b.jpg"), imageLoader.getDiscCache().get("http://host/a/c.jpg"));
    }

    @Test
    public void activityLifecycleSignalsAreDispatched() {
        ActivityLifecycleService service = graph().get(ActivityLifecycleService.class);
        List<String> events = new ArrayList<String>();
        // Each handler appends its event name, so the list records the dispatch order across all
        // seven signals.
        service.getActivityCreatedSignal().add(bundle -> events.add("created"));
        service.getActivityStartedSignal().add(record(events, "started"));
        service.getActivityResumedSignal().add(record(events, "resumed"));
        service.getActivityPostResumedSignal().add(record(events, "postResumed"));
        service.getActivityPausedSignal().add(record(events, "paused"));
        service.getActivityStoppedSignal().add(record(events, "stopped"));
        service.getActivityDestroyedSignal().add(record(events, "destroyed"));

        // setup takes the activity from creation through resume, which must make it the current
        // activity.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), MainApplication.getCurrentActivity());
        controller.pause();
        // Pausing alone must clear the current activity, before stop is reached.
        assertEquals(null, MainApplication.getCurrentActivity());
        controller.stop().destroy();

        // Each of the seven callbacks must arrive exactly once, in lifecycle order.
        assertEquals(List.of("created", "started", "resumed", "postResumed", "paused", "stopped", "destroyed"), events);
    }

    @Test
    public void theLibraryActivityAsksTheAssetsForTheLibraryAndTheBanner() {
        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        // The test assets must contain the HTML library and must not contain the banner.
        assertTrue(activity._assetUtils.isHtmlLibraryAvailable());
        assertFalse(activity._assetUtils.evaluateBannerAvailability());
    }

    /**
     * Builds a handler that ignores the activity and appends the given event name.
     */
    static Signal.Handler<Activity> record(List<String> events, String event) {
        return activity -> events.add(event);
    }

    static SettingsService contentViewerSettings() {
        // A SettingsService that reports being a content viewer, used to reach the
        // DistributionService branch of the provider.
        return new SettingsService(MainApplication.getAppContext()) {
            @Override
            public boolean isAdobeContentViewer() {
                return true;
            }
        };
    }
}
