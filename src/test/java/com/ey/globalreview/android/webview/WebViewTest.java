/*
 * Checks, under Robolectric, how HtmlLibraryView and WebViewActivity handle web content: URL
 * routing in the view's WebViewClient, the scripts evaluated on page load, the JavaScript bridge,
 * the chrome client's alerts and console messages, and link following in the in-app browser. The
 * tests reach the clients and bridge through ShadowWebView, check started activities through
 * ShadowApplication's queue, and read logging through ShadowLog under the tag WEBVIEW. The
 * script-recording shadow is active only for the test that names it in @Config.
 */
package com.ey.globalreview.android.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ey.globalreview.android.MainApplication;
import com.ey.globalreview.android.WebViewActivity;
import com.ey.globalreview.android.folioview.FolioActivity;
import com.ey.globalreview.android.library.HtmlLibraryView;
import com.ey.globalreview.android.web.DpsWebChromeClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    /**
     * getNextStartedActivity pops started intents in order, so a trailing null check proves no
     * extra activity was started.
     */
    private final ShadowApplication application = shadowOf(MainApplication.getApplication());

    /** Keeps every script a web view is given to evaluate. */
    @Implements(WebView.class)
    public static class ShadowScriptRecordingWebView extends ShadowWebView {
        static final List<String> scripts = new ArrayList<String>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Records first, then delegates, so ShadowWebView still handles the call as usual.
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    @Test
    @Config(shadows = ShadowScriptRecordingWebView.class)
    public void theClientRoutesUrlsAndInjectsTheBridgeScripts() {
        HtmlLibraryView view = new HtmlLibraryView(MainApplication.getAppContext());
        List<String> scripts = ShadowScriptRecordingWebView.scripts;
        WebViewClient client = shadowOf(view).getWebViewClient();

        // Library and plain web URLs return false and load in the view; navto and goto links start
        // FolioActivity with the link as data; empty and unknown links return true and start
        // nothing, as the null check below confirms.
        assertFalse(client.shouldOverrideUrlLoading(view, HtmlLibraryView.LIBRARY_URL));
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.com/"));
        assertTrue(client.shouldOverrideUrlLoading(view, "navto://folio/article"));
        assertStarted(FolioActivity.class, "navto://folio/article");
        assertTrue(client.shouldOverrideUrlLoading(view, "goto://page/3"));
        assertStarted(FolioActivity.class, "goto://page/3");
        assertTrue(client.shouldOverrideUrlLoading(view, ""));
        assertTrue(client.shouldOverrideUrlLoading(view, "unknown:thing"));
        assertNull(application.getNextStartedActivity());

        // Starting and finishing a page together evaluate four scripts in this order; the test
        // indexes them by position.
        client.onPageStarted(view, HtmlLibraryView.LIBRARY_URL, null);
        client.onPageFinished(view, HtmlLibraryView.LIBRARY_URL);
        assertEquals(4, scripts.size());
        assertTrue(scripts.get(0).contains("window.dpsEventBridge = {"));
        assertTrue(scripts.get(1).contains("var isApi15 = false;"));
        // No VALUE_FROM_JAVA text remains, and isApi15 is set to false in this script.
        assertFalse(scripts.get(1).contains("VALUE_FROM_JAVA"));
        assertTrue(scripts.get(2).contains("createTreeWalker"));
        assertTrue(scripts.get(3).contains("DpsWebView.openInNewWindow"));
    }

    @Test
    public void webPagesAreNotResolvableOffline() {
        HtmlLibraryView view = new HtmlLibraryView(MainApplication.getAppContext());
        ConnectivityManager connectivityManager = (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null network info means offline, where even a web URL is overridden instead of loaded.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.com/"));
    }

    @Test
    public void newWindowsOpenByScheme() {
        HtmlLibraryView view = new HtmlLibraryView(MainApplication.getAppContext());
        // The bridge is fetched by the name under which the view registered it as a JavaScript
        // interface.
        DpsWebViewJavascriptInterface bridge = (DpsWebViewJavascriptInterface) shadowOf(view).getJavascriptInterface(DpsAbstractWebView.JAVASCRIPT_INTERFACE_NAME);

        // Web URLs open in WebViewActivity and navto links in FolioActivity; the empty link starts
        // nothing, and the mailto link has no matching activity here, which is only logged.
        bridge.openInNewWindow("https://example.com/page");
        assertStarted(WebViewActivity.class, "https://example.com/page");
        bridge.openInNewWindow("navto://folio/article");
        assertStarted(FolioActivity.class, "navto://folio/article");
        bridge.openInNewWindow("");
        bridge.openInNewWindow("mailto:someone@example.com");
        assertNull(application.getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("WEBVIEW").toString().contains("No available activity for mailto:someone@example.com"));
    }

    @Test
    public void javascriptEventsAndTouchesReachTheView() {
        HtmlLibraryView view = new HtmlLibraryView(MainApplication.getAppContext());
        DpsWebViewJavascriptInterface bridge = (DpsWebViewJavascriptInterface) shadowOf(view).getJavascriptInterface(DpsAbstractWebView.JAVASCRIPT_INTERFACE_NAME);
        bridge.jsEvent("touchstart", 10, 20, 5, 0, false);
        // Only the first two numbers, 10 and 20, show up in the logged position.
        assertTrue(ShadowLog.getLogsForTag("WEBVIEW").toString().contains("HtmlLibraryView got JS event touchstart at [10, 20]"));

        // A touch is consumed while the view is enabled and not once it is disabled.
        assertTrue(view.onTouchEvent(down()));
        view.setEnabled(false);
        assertFalse(view.onTouchEvent(down()));
    }

    @Test
    public void alertsAreConfirmedUnlessEnabledAndConsoleMessagesLogged() {
        DpsWebChromeClient chromeClient = (DpsWebChromeClient) shadowOf(new HtmlLibraryView(MainApplication.getAppContext())).getWebChromeClient();
        List<JsResult> confirmed = new ArrayList<JsResult>();
        // The receiver adds the result to confirmed when it is completed, so the list size counts
        // handled alerts.
        JsResult result = new JsResult(confirmed::add);

        // With alerts disabled the client completes the alert itself and returns true; once
        // enabled it returns false and leaves the result untouched for the WebView to handle.
        assertTrue(chromeClient.onJsAlert(null, "file:///page", "hello", result));
        assertEquals(1, confirmed.size());
        chromeClient.setJsAlertsEnabled(true);
        assertFalse(chromeClient.onJsAlert(null, "file:///page", "hello", new JsResult(confirmed::add)));
        assertEquals(1, confirmed.size());

        // The message is logged at error level as its text, a newline and "    at source:line",
        // taken from the last WEBVIEW entry.
        assertTrue(chromeClient.onConsoleMessage(new ConsoleMessage("broken", "page.js", 7, ConsoleMessage.MessageLevel.ERROR)));
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("WEBVIEW").get(ShadowLog.getLogsForTag("WEBVIEW").size() - 1);
        assertEquals("broken\n    at page.js:7", logged.msg);
        assertEquals(android.util.Log.ERROR, logged.type);
    }

    @Test
    public void theInAppBrowserKeepsLinksInItsView() {
        Intent intent = new Intent(MainApplication.getAppContext(), WebViewActivity.class);
        intent.setData(android.net.Uri.parse("https://example.com/"));
        // The activity loads the intent's data URL into the web view it places first in its
        // content frame.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/", shadowOf(webView).getLastLoadedUrl());

        // The in-app browser returns true yet loads the followed link in the same view.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/next"));
        assertEquals("https://example.com/next", shadowOf(webView).getLastLoadedUrl());
    }

    private void assertStarted(Class<?> activityClass, String uri) {
        Intent started = application.getNextStartedActivity();
        assertEquals(activityClass.getName(), started.getComponent().getClassName());
        assertEquals(uri, started.getDataString());
    }

    private static MotionEvent down() {
        long now = SystemClock.uptimeMillis();
        // A down event at (5, 5) with no meta state, its down and event times both now.
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
    }
}
