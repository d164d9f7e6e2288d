/*
 * Drives the JavaScript bridge from the native side. Tests feed JSON event messages into a
 * JsApiMediator through out(), as a page would. They read back what the mediator sends by parsing
 * the last URL loaded into the WebView, which must be a javascript: call to input on the page's
 * bridge. Once the page has named its bridge, declared its API ready and asked to add a service,
 * the mediator sends _initialize with that service's state. After that it sends _update for each
 * model change, with a path into the state and update, add or remove data. The library case uses
 * LibraryActivity's web view and the folio database; the reading case puts a ReadingApiMediator on
 * a bare WebView and drives FolioViewModel.
 */
package com.ey.globalreview.android.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.ey.globalreview.android.LibraryActivity;
import com.ey.globalreview.android.MainApplication;
import com.ey.globalreview.android.folioview.model.FolioViewModel;
import com.ey.globalreview.android.library.model.LibraryModel;
import com.ey.globalreview.android.model.Folio;
import com.ey.globalreview.android.model.vo.FolioDescriptor;
import com.ey.globalreview.android.persistence.ApplicationOpenHelper;
import com.ey.globalreview.android.webview.DpsAbstractWebView;

import dagger.ObjectGraph;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /**
     * Group 1 is the bridge name, group 2 the argument array text and group 3 the function name.
     * The greedy middle group stops at the last ",'name')", so commas inside the JSON don't split
     * it, and DOTALL lets the JSON span lines. For example,
     * "javascript:pageBridge.input([{...}],'_update')" gives pageBridge, [{...}] and _update.
     */
    private static final Pattern INPUT = Pattern.compile("javascript:(\\w+)\\.input\\((.*),'(\\w+)'\\)", Pattern.DOTALL);

    private final ObjectGraph graph = MainApplication.getApplication().getApplicationGraph();

    @Test
    public void theLibraryServiceSendsTheFolioMapAndItsUpdates() throws Exception {
        ApplicationOpenHelper openHelper = graph.get(ApplicationOpenHelper.class);
        // Two folios are written to the database before the activity starts; the _initialize folio
        // map later holds exactly these two.
        openHelper.getRuntimeExceptionDao(Folio.class).create(new Folio("f1"));
        openHelper.getRuntimeExceptionDao(Folio.class).create(new Folio("f2"));

        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        // The library WebView is taken as the first child of the first child of the content frame,
        // so this depends on the activity's layout nesting.
        WebView library = (WebView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The mediator is the object registered on the WebView as its JavaScript interface under
        // the bridge name.
        JsApiMediator mediator = (JsApiMediator) shadowOf(library).getJavascriptInterface(DpsAbstractWebView.API_BRIDGE_NAME);
        sendPageMessages(mediator, "Library");

        JSONObject init = lastInput(library, "_initialize").getJSONObject(0);
        assertEquals("libraryService", init.getString("path"));
        JSONArray folioMap = init.getJSONObject("update").getJSONArray("folioMap");
        assertEquals(2, folioMap.length());
        assertTrue(folioMap.toString().contains("\"id\":\"f1\"") && folioMap.toString().contains("\"id\":\"f2\""));

        LibraryModel libraryModel = graph.get(LibraryModel.class);
        // Putting into the model's folio map pushes an _update at the folioMap path whose add
        // array holds the new folio.
        libraryModel.getFolios().put("f3", new Folio("f3"));
        JSONObject added = lastInput(library, "_update").getJSONObject(0);
        assertEquals("libraryService.folioMap", added.getString("path"));
        assertEquals("f3", added.getJSONArray("add").getJSONObject(0).getString("id"));

        // Removal sends only the removed ids, not whole folios.
        libraryModel.removeFolios("test", List.of(libraryModel.getFolios().get("f1")));
        JSONObject removed = lastInput(library, "_update").getJSONObject(0);
        assertEquals("[\"f1\"]", removed.getJSONArray("remove").toString());

        FolioDescriptor descriptor = new FolioDescriptor();
        descriptor.entitlementType = "subscription";
        // Changing one folio sends a path indexed by its id, with just the changed field in
        // update.
        libraryModel.getFolios().get("f2").updateWith("test", descriptor);
        JSONObject changed = lastInput(library, "_update").getJSONObject(0);
        assertEquals("libraryService.folioMap['f2']", changed.getString("path"));
        assertEquals("subscription", changed.getJSONObject("update").getString("entitlementType"));
    }

    @Test
    public void theReadingServiceSendsTheCurrentFolio() throws Exception {
        WebView webView = new WebView(MainApplication.getAppContext());
        JsApiMediator mediator = new ReadingApiMediator(webView);
        sendPageMessages(mediator, "Reading");
        // Before any folio is current, the reading service's initial state is an empty object.
        assertEquals("{}", lastInput(webView, "_initialize").getJSONObject(0).getJSONObject("update").toString());

        Folio folio = new Folio("current");
        // Setting the current folio pushes the whole folio at path readingService. A later change
        // to that folio pushes only the changed field, at readingService.currentFolio.
        graph.get(FolioViewModel.class).setCurrentFolio(folio);
        JSONObject current = lastInput(webView, "_update").getJSONObject(0);
        assertEquals("readingService", current.getString("path"));
        assertEquals("current", current.getJSONObject("update").getJSONObject("currentFolio").getString("id"));

        FolioDescriptor descriptor = new FolioDescriptor();
        descriptor.title = "Issue 1";
        folio.updateWith("test", descriptor);
        JSONObject changed = lastInput(webView, "_update").getJSONObject(0);
        assertEquals("readingService.currentFolio", changed.getString("path"));
        assertEquals("Issue 1", changed.getJSONObject("update").getString("title"));
    }

    @Test
    public void malformedMessagesAndUnknownActionsSendNothing() {
        WebView webView = new WebView(MainApplication.getAppContext());
        JsApiMediator mediator = new ReadingApiMediator(webView);
        // A truncated JSON message and an action the mediator does not know both send nothing, so
        // no URL is ever loaded. The unknown action is logged under the JS_BRIDGE tag.
        mediator.out("{\"event\": ");
        mediator.out("{\"event\":{\"type\":\"ReadingAPIActions\",\"actions\":[{\"destination\":\"readingService\",\"action\":\"remove\"}]}}");
        assertEquals(null, shadowOf(webView).getLastLoadedUrl());
        assertTrue(ShadowLog.getLogsForTag("JS_BRIDGE").toString().contains("Unknown JS action: remove"));
    }

    /**
     * Sends the three messages in page order. The second is wrapped in a JSON array, so out
     * accepts either one message or an array of them. The destination is the lower-cased API name
     * plus "Service"; for example, "Library" gives "libraryService".
     */
    private static void sendPageMessages(JsApiMediator mediator, String api) {
        mediator.out("{\"event\":{\"type\":\"BridgeInitialized\",\"bridgeLocation\":\"pageBridge\"}}");
        mediator.out("[{\"event\":{\"type\":\"" + api + "APIReady\",\"version\":\"1.0\",\"id\":\"page\"}}]");
        mediator.out("{\"event\":{\"type\":\"" + api + "APIActions\",\"actions\":[{\"destination\":\"" + api.toLowerCase() + "Service\",\"action\":\"add\"}]}}");
    }

    /**
     * Fails unless the last load is a bridge input call to pageBridge with the given function
     * name, then returns the parsed argument array; callers read its first element.
     */
    private static JSONArray lastInput(WebView webView, String fccn) throws Exception {
        Matcher matcher = INPUT.matcher(shadowOf(webView).getLastLoadedUrl());
        assertTrue(matcher.matches());
        assertEquals("pageBridge", matcher.group(1));
        assertEquals(fccn, matcher.group(3));
        return new JSONArray(matcher.group(2));
    }
}
