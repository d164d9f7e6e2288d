/*
 * Robolectric check that launching LibraryActivity fills the content view with a single
 * HtmlLibraryView, that the view loads HtmlLibraryView.LIBRARY_URL, and that the activity becomes
 * the current one.
 */
package com.ey.globalreview.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.ey.globalreview.android.library.HtmlLibraryView;
import com.ey.globalreview.android.signal.collection.SignalingHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theAppStartsOnTheLibraryPage() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // The application must have built its graph and the static signal factory before any
        // activity starts.
        assertNotNull(app.getApplicationGraph());
        // A signalling map reads the static factory that injectStatics set.
        assertNotNull(new SignalingHashMap<String, String>().getAddSignal());

        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();

        // Child 0 of android.R.id.content is the layout the activity set, and the library view
        // must be its only child.
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, content.getChildCount());
        HtmlLibraryView library = (HtmlLibraryView) content.getChildAt(0);
        assertEquals(HtmlLibraryView.LIBRARY_URL, shadowOf(library).getLastLoadedUrl());
        assertSame(activity, MainApplication.getCurrentActivity());

        // Prints the launch result to the test log; it asserts nothing.
        System.out.println("Launched " + activity.getClass().getSimpleName() + ": " + library.getClass().getSimpleName()
                + " showing " + shadowOf(library).getLastLoadedUrl());
    }
}
