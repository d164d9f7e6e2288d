/*
 * Checks, under Robolectric, which of its two callbacks AlertUtils' metered-connection warning
 * runs, recording each callback's label in the shared ran list. Each test fakes the active network
 * through the shadowed ConnectivityManager and clicks buttons on the dialog that ShadowAlertDialog
 * last recorded. setUp first gives AlertUtils a set-up activity and then a mobile network, so
 * every test starts on a connection that prompts before downloading.
 */
package com.ey.globalreview.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ey.globalreview.android.MainApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AlertUtilsTest {
    /**
     * Labels are added in the order the callbacks run, so assertions check both which callbacks
     * ran and how often.
     */
    private final List<String> ran = new ArrayList<String>();
    private AlertUtils alertUtils;

    @Before
    public void setUp() {
        // Taken from the application graph, so the tests exercise the instance the app itself
        // uses.
        alertUtils = MainApplication.getApplication().getApplicationGraph().get(AlertUtils.class);
        Robolectric.buildActivity(Activity.class).setup();
        // A mobile network makes the first warn() in each test show a dialog instead of running
        // the positive callback at once.
        setNetwork(ConnectivityManager.TYPE_MOBILE);
    }

    @Test
    public void aMeteredConnectionAsksBeforeDownloading() {
        warn();
        assertEquals(List.of(), ran);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Warning", shadowOf(dialog).getTitle().toString());

        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("positive"), ran);

        // On Wi-Fi the second warn() runs the positive callback with no dialog to click, giving
        // two "positive" entries.
        setNetwork(ConnectivityManager.TYPE_WIFI);
        warn();
        assertEquals(List.of("positive", "positive"), ran);
    }

    @Test
    public void doNotShowAgainIsRemembered() {
        warn();
        // The neutral button both runs the positive callback and is remembered, so later warnings
        // skip the dialog.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(List.of("positive"), ran);

        // Clears the record of the latest dialog, so the null check below proves the second warn()
        // built no new dialog.
        ShadowAlertDialog.reset();
        warn();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("positive", "positive"), ran);
    }

    @Test
    public void cancelRunsTheNegativeRunnableWhenThereIsOne() {
        warn();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        // With a null negative callback, cancelling must do nothing, so ran keeps only the single
        // "negative" from the first cancel.
        alertUtils.warnUserIfMeteredConnectionBeforeDownload(() -> ran.add("positive"), null);
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("negative"), ran);
    }

    @Test
    public void withoutACurrentActivityTheWarningCancels() {
        // Building and pausing another activity leaves no current activity, so createAlertBuilder
        // gives null.
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertNull(alertUtils.createAlertBuilder());
        warn();
        // Lets work posted to the main looper run before the check, so the negative callback is
        // seen.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("negative"), ran);
    }

    private void warn() {
        alertUtils.warnUserIfMeteredConnectionBeforeDownload(() -> ran.add("positive"), () -> ran.add("negative"));
    }

    /**
     * AlertDialog delivers button clicks through a Handler message, so the main looper is idled
     * before callbacks are checked.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Replaces the active network with a connected, available one of the given type; subtype 0.
     */
    private static void setNetwork(int type) {
        ConnectivityManager connectivityManager = (ConnectivityManager) MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }
}
