/*
 * Runs direct entitlement sign-in and entitlement lookup against a local stub HTTP server that
 * holds an accounts file. The server is started before each test on the port of the configured
 * DirectEntitlement endpoint and stopped after it. Tests cover both request versions, the
 * entitlements a token unlocks, failed sign-in and logout, an empty password, an unreachable
 * server, and parser behaviour on unexpected replies. Services come from the application object
 * graph, except for a version 1 service built by hand around an overriding settings service.
 */
package com.ey.globalreview.android.entitlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.ey.globalreview.android.MainApplication;
import com.ey.globalreview.android.configuration.SettingsService;
import com.ey.globalreview.android.entitlement.exceptions.EntitlementException;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.utils.DeviceUtils;
import com.ey.globalreview.android.utils.HttpUtils;
import com.sun.net.httpserver.HttpServer;

import dagger.ObjectGraph;
import entitlementserver.EntitlementServer;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntitlementTest {
    private final ObjectGraph graph = MainApplication.getApplication().getApplicationGraph();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = startEntitlementServer(graph);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Static and package-visible so other tests can start the same stub. The port is taken from
     * the configured endpoint URI, so the client's real requests reach the stub; Uri.getPort gives
     * -1 if that URI names no explicit port.
     */
    static HttpServer startEntitlementServer(ObjectGraph graph) throws Exception {
        int port = Uri.parse(graph.get(SettingsService.class).getString("Endpoints/DirectEntitlement")).getPort();
        return EntitlementServer.start(port, Paths.get("stubs/entitlementserver/accounts.txt"));
    }

    @Test
    public void signInWithBothRequestVersions() throws Exception {
        DirectEntitlementService version2 = graph.get(DirectEntitlementService.class);
        // The configured default is request version 2; the right password yields the account's
        // token.
        assertEquals(2, graph.get(SettingsService.class).getInteger("Endpoints/DirectEntitlementVersion"));
        assertEquals("token-reader", version2.getToken("reader@example.com", "secret").token);

        // A wrong password gives a response rather than an exception: no token, HTTP 401 and the
        // error code from the reply.
        DirectEntitlementResponse wrong = version2.getToken("reader@example.com", "wrong");
        assertNull(wrong.token);
        assertEquals(401, wrong.httpResponseCode);
        assertEquals("InvalidCredentials", wrong.errorCode);

        // Overrides only the version key, forcing 1; every other key falls through to the real
        // settings.
        SettingsService version1Settings = new SettingsService(MainApplication.getAppContext()) {
            @Override
            public int getInteger(String key) {
                return key.equals("Endpoints/DirectEntitlementVersion") ? 1 : super.getInteger(key);
            }
        };
        // Built with the graph's other collaborators, so the request version is the only
        // difference; both versions must yield the same token and error code.
        DirectEntitlementService version1 = new DirectEntitlementService(graph.get(SignalFactory.class), graph.get(HttpUtils.class),
                version1Settings, graph.get(DeviceUtils.class), graph.get(DirectEntitlementParser.class));
        assertEquals("token-reader", version1.getToken("reader@example.com", "secret").token);
        assertEquals("InvalidCredentials", version1.getToken("reader@example.com", "wrong").errorCode);
    }

    @Test
    public void theSignedInTokenGivesTheAccountsEntitlements() throws Exception {
        EntitlementService entitlementService = graph.get(EntitlementService.class);
        // Without a sign-in, only the free product is entitled.
        assertEquals("[com.ey.globalreview.free]", productIds(entitlementService));

        assertEquals("token-reader", entitlementService.signIn("reader@example.com", "secret").token);
        // After sign-in the token brings the account's two issues, in this order, the second with
        // type subscription.
        assertEquals("[com.ey.globalreview.issue1, com.ey.globalreview.issue2]", productIds(entitlementService));
        assertEquals("subscription", entitlementService.getEntitlements().get(1).type);

        // A failed sign-in afterwards leaves the earlier entitlements in place; only logout drops
        // back to the free product.
        entitlementService.signIn("reader@example.com", "wrong");
        assertEquals(2, entitlementService.getEntitlements().size());
        entitlementService.logout();
        assertEquals("[com.ey.globalreview.free]", productIds(entitlementService));
    }

    @Test
    public void anEmptyPasswordMakesNoRequestAndAnUnreachableServerFails() throws Exception {
        // The server is stopped before either call, so both run with nothing listening.
        server.stop(0);
        DirectEntitlementResponse response = graph.get(DirectEntitlementService.class).getToken("reader@example.com", "");
        assertNull(response.token);
        // An empty password gives no token and a response code of -1.
        assertEquals(-1, response.httpResponseCode);
        try {
            // Fetching entitlements contacts the server, so the stopped server surfaces as an
            // EntitlementException whose cause is an IOException.
            graph.get(EntitlementService.class).getEntitlements();
            fail();
        } catch (EntitlementException expected) {
            assertTrue(expected.getCause() instanceof java.io.IOException);
        }
    }

    /**
     * The test passes only if the second parse throws.
     */
    @Test(expected = DirectEntitlementParserException.class)
    public void aSignInReplyOfAnotherFormGivesNoTokenAndAMalformedOneIsAParserError() throws Exception {
        DirectEntitlementParser parser = graph.get(DirectEntitlementParser.class);
        // An HTML page is parsed on another thread with a five-second limit, so a hang fails the
        // test instead of blocking it; the reply parses without error but yields no token.
        Future<DirectEntitlementResponse> page = Executors.newSingleThreadExecutor().submit(() -> parser.parseSignInResponse(
                new ByteArrayInputStream("<html><body/></html>".getBytes(StandardCharsets.UTF_8))));
        assertNull(page.get(5, TimeUnit.SECONDS).token);
        // A result element whose httpResponseCode is not a number, such as "OK", makes the parser
        // throw.
        parser.parseSignInResponse(
                new ByteArrayInputStream("<result httpResponseCode=\"OK\"/>".getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Formats product ids the way List.toString does, for example "[a, b]", and "[]" when there
     * are no entitlements.
     */
    private static String productIds(EntitlementService entitlementService) throws EntitlementException {
        StringBuilder ids = new StringBuilder();
        for (Entitlement entitlement : entitlementService.getEntitlements()) {
            ids.append(ids.length() == 0 ? "" : ", ").append(entitlement.productId);
        }
        return "[" + ids + "]";
    }
}
