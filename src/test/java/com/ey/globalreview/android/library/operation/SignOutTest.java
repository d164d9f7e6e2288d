/*
 * Exercises the SignOut operation against the stub entitlement server. Four folios are written
 * straight into the folios table, and setup then signs the reader in. Each test runs SignOut to
 * completion and checks every folio's entitlement type in both the in-memory library model and the
 * database. Online, the free folio gains type free, the bought and integrator folios are cleared,
 * and the folio without a product id keeps purchase; the change is also pushed to a ready library
 * page as an _update. Offline, or with the server down, only the integrator entitlement is
 * cleared. In content viewer mode, folios that are not installed are removed.
 */
package com.ey.globalreview.android.library.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.ey.globalreview.android.MainApplication;
import com.ey.globalreview.android.configuration.SettingsService;
import com.ey.globalreview.android.entitlement.EntitlementService;
import com.ey.globalreview.android.jsapi.JsApiMediator;
import com.ey.globalreview.android.library.HtmlLibraryView;
import com.ey.globalreview.android.library.model.LibraryModel;
import com.ey.globalreview.android.model.Folio;
import com.ey.globalreview.android.persistence.ApplicationOpenHelper;
import com.ey.globalreview.android.webview.DpsAbstractWebView;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.sun.net.httpserver.HttpServer;

import dagger.ObjectGraph;
import entitlementserver.EntitlementServer;

import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    private final ObjectGraph graph = MainApplication.getApplication().getApplicationGraph();
    private RuntimeExceptionDao<Folio, String> folioDao;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        int port = Uri.parse(graph.get(SettingsService.class).getString("Endpoints/DirectEntitlement")).getPort();
        server = EntitlementServer.start(port, Paths.get("stubs/entitlementserver/accounts.txt"));
        ApplicationOpenHelper openHelper = graph.get(ApplicationOpenHelper.class);
        folioDao = openHelper.getRuntimeExceptionDao(Folio.class);
        // Arguments are id, product id, entitlement type and installed flag. Only the free folio
        // is installed, and it starts with an empty type.
        store(openHelper, "free", "com.ey.globalreview.free", "", 1);
        store(openHelper, "bought", "com.ey.globalreview.issue1", "purchase", 0);
        store(openHelper, "integrated", "com.ey.globalreview.issue3", "integrator", 0);
        store(openHelper, "unlisted", null, "purchase", 0);
        // Signing in after the rows exist gives SignOut a signed-in state to leave.
        graph.get(EntitlementService.class).signIn("reader@example.com", "secret");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void signOutGivesFoliosTheSignedOutEntitlementsAndPushesTheChanges() throws Exception {
        HtmlLibraryView library = new HtmlLibraryView(MainApplication.getAppContext());
        JsApiMediator mediator = (JsApiMediator) shadowOf(library).getJavascriptInterface(DpsAbstractWebView.API_BRIDGE_NAME);
        // The page names its bridge and declares the library API ready, so later model changes are
        // pushed to it.
        mediator.out("{\"event\":{\"type\":\"BridgeInitialized\",\"bridgeLocation\":\"pageBridge\"}}");
        mediator.out("{\"event\":{\"type\":\"LibraryAPIReady\",\"version\":\"1.0\",\"id\":\"page\"}}");
        // A download whose work does nothing is attached as the bought folio's current
        // state-changing operation; sign-out must cancel it.
        BaseFolioDownload download = new BaseFolioDownload() {
            @Override
            protected void doWork() {
            }
        };
        graph.get(LibraryModel.class).getFolios().get("bought").setCurrentStateChangingOperation(download);

        run(graph.get(OperationFactory.class).createOperation(SignOut.class));

        assertTrue(download.isCanceled());
        assertEntitlementTypes("free", "", "", "purchase");
        // The push to the page is only visible after the main looper runs. The URL itself is the
        // assertion message, so a failure shows what was sent.
        ShadowLooper.idleMainLooper();
        String pushed = shadowOf(library).getLastLoadedUrl();
        assertTrue(pushed, pushed.startsWith("javascript:pageBridge.input([{\"update\":{") && pushed.endsWith(",'_update')"));
    }

    @Test
    public void offlineOnlyIntegratorEntitlementsAreCleared() throws Exception {
        ConnectivityManager connectivityManager = (ConnectivityManager) MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, only the integrator folio changes; the free folio keeps its
        // empty type and the bought one keeps purchase.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        run(graph.get(OperationFactory.class).createOperation(SignOut.class));
        assertEntitlementTypes("", "purchase", "", "purchase");
    }

    @Test
    public void whenTheEntitlementsCannotBeFetchedOnlyIntegratorEntitlementsAreCleared() throws Exception {
        // A stopped server gives the same outcome as being offline, and the operation still ends
        // without an error.
        server.stop(0);
        run(graph.get(OperationFactory.class).createOperation(SignOut.class));
        assertEntitlementTypes("", "purchase", "", "purchase");
    }

    @Test
    public void theContentViewerDropsFoliosThatAreNotInstalled() throws Exception {
        SignOut signOut = graph.get(OperationFactory.class).createOperation(SignOut.class);
        // The content viewer mode is forced by replacing the operation's settings field after
        // creation and before it starts. Afterwards only the installed free folio remains, both in
        // the model and in the table.
        signOut._settingsService = new SettingsService(MainApplication.getAppContext()) {
            @Override
            public boolean isAdobeContentViewer() {
                return true;
            }
        };
        run(signOut);
        assertEquals("[free]", graph.get(LibraryModel.class).getFolios().keySet().toString());
        assertEquals(1, folioDao.countOf());
    }

    /**
     * Each check uses the folio id as its failure message, so a mismatch names the folio.
     */
    private void assertEntitlementTypes(String free, String bought, String integrated, String unlisted) {
        String[] ids = { "free", "bought", "integrated", "unlisted" };
        String[] types = { free, bought, integrated, unlisted };
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], types[i], graph.get(LibraryModel.class).getFolios().get(ids[i]).getEntitlementType());
            assertEquals(ids[i], types[i], folioDao.queryForId(ids[i]).getEntitlementType());
        }
    }

    /**
     * The end handler is registered before start so an operation that ends quickly is not missed.
     * A ten-second wait guards against hanging, and the operation must end with no error and
     * without being canceled.
     */
    private static void run(Operation<?> operation) throws InterruptedException {
        CountDownLatch ended = new CountDownLatch(1);
        operation.getEndSignal().add(o -> ended.countDown());
        operation.start();
        assertTrue(ended.await(10, TimeUnit.SECONDS));
        assertNull(operation.getError());
        assertFalse(operation.isCanceled());
    }

    /**
     * Raw SQL with bound parameters bypasses the DAO and lets productId be null; the free column
     * is always written as 0.
     */
    private static void store(ApplicationOpenHelper openHelper, String id, String productId, String entitlementType, int installed) {
        openHelper.getWritableDatabase().execSQL("INSERT INTO folios (id, productId, entitlementType, free, installed) VALUES (?, ?, ?, 0, ?)",
                new Object[] { id, productId, entitlementType, installed });
    }
}
