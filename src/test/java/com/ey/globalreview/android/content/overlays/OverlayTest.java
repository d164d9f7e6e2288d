/*
 * Checks that the overlay factory turns each folio model overlay into the expected view, and that
 * those views behave correctly. Image overlays become a plain image view, or a crossfade of layers
 * for a PDF asset with a thumbnail. Multi-state overlays show only their first state, hyperlinks
 * become buttons whose clicks start activities, and audio overlays start on their own after a
 * delay. Most tests build views through the view helper, which asks the factory for portrait
 * content with a null fourth argument. Outcomes are read from Robolectric shadows: started
 * intents, loaded URLs, dialogs and log lines under the ANALYTICS tag.
 */
package com.ey.globalreview.android.content.overlays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ey.globalreview.android.MainApplication;
import com.ey.globalreview.android.WebViewActivity;
import com.ey.globalreview.android.content.ContentTest;
import com.ey.globalreview.android.content.overlays.binding.OverlayBindingActionService;
import com.ey.globalreview.android.content.overlays.web.WebOverlayView;
import com.ey.globalreview.android.folioview.FolioActivity;
import com.ey.globalreview.android.foliomodel.AudioOverlay;
import com.ey.globalreview.android.foliomodel.ButtonOverlay;
import com.ey.globalreview.android.foliomodel.HyperlinkOverlay;
import com.ey.globalreview.android.foliomodel.ImageOverlay;
import com.ey.globalreview.android.foliomodel.ImagePanOverlay;
import com.ey.globalreview.android.foliomodel.ImageSequenceOverlay;
import com.ey.globalreview.android.foliomodel.MultiStateOverlay;
import com.ey.globalreview.android.foliomodel.ScrollableFrameOverlay;
import com.ey.globalreview.android.foliomodel.VideoOverlay;
import com.ey.globalreview.android.foliomodel.WebviewOverlay;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.model.Orientation;

import dagger.ObjectGraph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    /**
     * The factory and the binding service used below are fetched from the application's own object
     * graph, not built by hand.
     */
    private final ObjectGraph graph = MainApplication.getApplication().getApplicationGraph();
    private final OverlayFactory overlayFactory = graph.get(OverlayFactory.class);
    private final Context context = MainApplication.getAppContext();
    /**
     * One article instance is passed to every factory call in this class.
     */
    private final Article article = new Article(null, true);

    @Test
    public void eachOverlayBecomesItsView() throws Exception {
        // An image overlay whose portrait asset is a raster image maps to a plain
        // ImageOverlayView.
        ImageOverlay image = new ImageOverlay("image");
        image.portraitAsset = ContentTest.rasterAsset("image");
        assertTrue(view(image) instanceof ImageOverlayView);
        // Switching the portrait asset to a PDF with a raster thumbnail makes the factory return a
        // CrossfadeOverlayView instead: three child layers, with the automation description
        // carried onto the view as its content description.
        image.portraitAsset = ContentTest.pdfAsset();
        image.portraitPdfThumbnail = ContentTest.rasterAsset("thumbnail");
        image.contentDescriptionForAutomation = "chart";
        CrossfadeOverlayView layers = (CrossfadeOverlayView) view(image);
        assertEquals(3, layers.getChildCount());
        assertEquals("chart", layers.getContentDescription());

        // Two states, each holding one image-pan overlay; the view gets one StateView child per
        // state, in order.
        MultiStateOverlay multiState = new MultiStateOverlay("states");
        for (String id : new String[] { "first", "second" }) {
            MultiStateOverlay.State state = new MultiStateOverlay.State(id);
            state.overlays.add(new ImagePanOverlay(id + "-pan"));
            multiState.states.add(state);
        }
        MultiStateOverlayView multiStateView = (MultiStateOverlayView) view(multiState);
        assertEquals(2, multiStateView.getChildCount());
        StateView first = (StateView) multiStateView.getChildAt(0);
        // Only the first state is shown initially; the second is GONE rather than INVISIBLE, so it
        // takes no layout space.
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, multiStateView.getChildAt(1).getVisibility());
        // A state's own overlays are built through the factory as children of its StateView.
        assertTrue(first.getChildAt(0) instanceof ImagePanOverlayView);

        WebviewOverlay web = new WebviewOverlay("web");
        // Building the web overlay view already loads its URI, seen as the shadow's last loaded
        // URL without any further call.
        web.uri = Uri.parse("file:///data/folio/widget.html");
        assertEquals("file:///data/folio/widget.html", shadowOf((WebOverlayView) view(web)).getLastLoadedUrl());

        // The remaining overlay types need nothing beyond an id to map to their view classes.
        VideoOverlay video = new VideoOverlay("video");
        assertTrue(view(video) instanceof VideoOverlayView);
        assertTrue(view(new ButtonOverlay("button")) instanceof ButtonOverlayView);
        assertTrue(view(new ScrollableFrameOverlay("frame")) instanceof ScrollableFrameOverlayView);
        assertTrue(view(new ImageSequenceOverlay("sequence")) instanceof ImageSequenceOverlayView);
        assertTrue(view(new AudioOverlay("audio")) instanceof AudioOverlayView);
    }

    @Test
    public void aHyperlinkIsAButtonThatOpensItsLink() {
        HyperlinkOverlay hyperlink = new HyperlinkOverlay("link");
        hyperlink.uri = Uri.parse("https://example.com/more");
        hyperlink.openInApplication = true;
        // A link URI with openInApplication set opens inside the app in WebViewActivity, with the
        // URI passed as the intent data.
        hyperlink.portraitBounds = new Rect(0, 0, 200, 50);

        ButtonOverlayView button = (ButtonOverlayView) view(hyperlink);
        assertTrue(button.performClick());
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // checked exactly once.
        Intent started = shadowOf(MainApplication.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/more", started.getDataString());
        // A plain link click writes no "Overlay link started" analytics line.
        assertFalse(ShadowLog.getLogsForTag("ANALYTICS").toString().contains("Overlay link started"));

        // A navto URI is routed to FolioActivity instead, again with the unchanged URI as intent
        // data; a fresh view is built after the URI change.
        hyperlink.uri = Uri.parse("navto://issue-4/story-2");
        assertTrue(((ButtonOverlayView) view(hyperlink)).performClick());
        started = shadowOf(MainApplication.getApplication()).getNextStartedActivity();
        assertEquals(FolioActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("navto://issue-4/story-2", started.getDataString());

        Robolectric.buildActivity(FolioActivity.class).setup();
        hyperlink.requestNavigationConfirmation = true;
        ButtonOverlayView confirmed = (ButtonOverlayView) view(hyperlink);
        // With confirmation requested, a click shows an AlertDialog and starts nothing until a
        // button is chosen. The loop cancels first, then confirms, idling the main looper each
        // round so the dialog's handling runs. Exactly one intent, from the positive choice, is
        // queued afterwards, and the queue is then empty.
        for (int choice : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
            confirmed.performClick();
            assertNull(shadowOf(MainApplication.getApplication()).getNextStartedActivity());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(choice).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("navto://issue-4/story-2", shadowOf(MainApplication.getApplication()).getNextStartedActivity().getDataString());
        assertNull(shadowOf(MainApplication.getApplication()).getNextStartedActivity());

        // This hyperlink has only portrait bounds and gets no landscape view; an image overlay
        // with no asset gets no view at all.
        assertNull(overlayFactory.contentForOverlay(context, article, hyperlink, null, Orientation.LANDSCAPE));
        assertNull(view(new ImageOverlay("no asset")));
    }

    @Test
    public void theAudioNotificationViewsInflate() {
        // The audio notification's remote view inflates into a plain FrameLayout parent, and the
        // notification builder produces a notification.
        View notification = overlayFactory.getViewForAudioNotification().apply(context, new FrameLayout(context));
        assertNotNull(notification);
        assertNotNull(overlayFactory.getBuilderForAudioNotification(context).getNotification());
    }

    @Test
    public void anOverlayAutoStartsAfterItsDelayOnlyInViewAndFocused() throws Exception {
        // A 200 ms delay. After onInView the view is registered with the binding service under its
        // id. Sleeping 400 ms, twice the delay, without focus shows that the delay alone never
        // starts playback. Focus does not start it at once either; waitFor then polls until the
        // auto-start line appears.
        AudioOverlay audio = new AudioOverlay("audio");
        audio.autoStart = true;
        audio.autoStartDelay = 200;
        AudioOverlayView view = (AudioOverlayView) view(audio);
        OverlayBindingActionService bindingService = graph.get(OverlayBindingActionService.class);

        view.getLifecycleDelegate().onInView();
        assertSame(view, bindingService.getOverlayView("audio"));
        Thread.sleep(400);
        assertFalse(autoStarted());
        view.getLifecycleDelegate().onFocus();
        assertFalse(autoStarted());
        waitFor(this::autoStarted);

        // Exiting far unregisters the view from the binding service.
        view.getLifecycleDelegate().onExitFar();
        assertNull(bindingService.getOverlayView("audio"));
    }

    @Test
    public void pausingTheReadingViewCancelsAPendingAutoStart() throws Exception {
        AudioOverlay audio = new AudioOverlay("audio");
        audio.autoStart = true;
        // A 1000 ms delay with the overlay in view and focused; pausing the FolioActivity before
        // it elapses, then sleeping 1500 ms, past the delay, shows no auto-start was logged.
        audio.autoStartDelay = 1000;
        AudioOverlayView view = (AudioOverlayView) view(audio);
        ActivityController<FolioActivity> readingView = Robolectric.buildActivity(FolioActivity.class).setup();
        view.getLifecycleDelegate().onInView();
        view.getLifecycleDelegate().onFocus();
        readingView.pause();
        Thread.sleep(1500);
        assertFalse(autoStarted());
    }

    /**
     * Always asks for portrait; returns null when the factory makes no view for the overlay.
     */
    private IOverlayView view(com.ey.globalreview.android.foliomodel.Overlay overlay) {
        return overlayFactory.contentForOverlay(context, article, overlay, null, Orientation.PORTRAIT);
    }

    /**
     * Searches the whole ANALYTICS log as one string, so it stays true once any matching line has
     * been logged during the test.
     */
    private boolean autoStarted() {
        return ShadowLog.getLogsForTag("ANALYTICS").toString().contains("Overlay audio started automatically");
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, then checks once more, so a timeout
     * fails the test instead of passing silently.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
