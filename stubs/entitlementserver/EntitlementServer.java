/*
 * STAND-IN: a plain replacement for the direct entitlement web service that the app signs in
 * with, which no one here has. It listens on loopback only, checks credentials against an accounts
 * file, answers sign-ins of both request versions with a token or an error code, and lists each
 * account's entitlements.
 *
 * Start it with: java -cp target/classes entitlementserver.EntitlementServer [port] [accounts file]
 * (defaults: 8765, the port of the app's shipped settings, and stubs/entitlementserver/accounts.txt).
 */
package entitlementserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EntitlementServer {
    static final String SIGNED_OUT = "-";

    private final Map<String, String[]> _accountsByEmail = new HashMap<>();
    private final Map<String, String[]> _accountsByToken = new HashMap<>();

    private EntitlementServer(Path accounts) throws IOException {
        for (String line : Files.readAllLines(accounts, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                String[] account = line.split("\t");
                _accountsByEmail.put(account[0], account);
                _accountsByToken.put(account[2], account);
            }
        }
    }

    /**
     * Serves the accounts on 127.0.0.1 at the port, under /api/v1, until stopped.
     */
    public static HttpServer start(int port, Path accounts) throws IOException {
        EntitlementServer entitlementServer = new EntitlementServer(accounts);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/SignInWithCredentials", entitlementServer::signIn);
        server.createContext("/api/v1/entitlements", entitlementServer::entitlements);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path accounts = Paths.get(args.length > 1 ? args[1] : "stubs/entitlementserver/accounts.txt");
        start(port, accounts);
        System.out.println("Entitlement server listening on http://127.0.0.1:" + port + "/api/v1");
    }

    /**
     * Version 1 sends the credentials as URL parameters; version 2 posts them as XML.
     */
    private void signIn(HttpExchange exchange) throws IOException {
        Map<String, String> params = queryParams(exchange);
        String email = params.get("emailAddress");
        String password = params.get("password");
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            email = xmlElement(body, "emailAddress");
            password = xmlElement(body, "password");
        }
        String[] account = email == null || email.equals(SIGNED_OUT) ? null : _accountsByEmail.get(email);
        if (account == null || !account[1].equals(password)) {
            reply(exchange, 200, "<result httpResponseCode=\"401\" errorCode=\"InvalidCredentials\"/>");
        } else {
            reply(exchange, 200, "<result httpResponseCode=\"200\"><authToken>" + account[2] + "</authToken></result>");
        }
    }

    private void entitlements(HttpExchange exchange) throws IOException {
        String token = queryParams(exchange).get("authToken");
        String[] account = _accountsByToken.get(token == null ? SIGNED_OUT : token);
        if (account == null) {
            reply(exchange, 401, "<result httpResponseCode=\"401\" errorCode=\"InvalidToken\"/>");
            return;
        }
        StringBuilder xml = new StringBuilder("<entitlements>");
        for (String entitlement : account.length > 3 ? account[3].split(",") : new String[0]) {
            String[] parts = entitlement.split(":");
            xml.append("<entitlement productId=\"").append(parts[0]).append("\" type=\"").append(parts[1]).append("\"/>");
        }
        reply(exchange, 200, xml.append("</entitlements>").toString());
    }

    private static Map<String, String> queryParams(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static String xmlElement(String xml, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return matcher.find() ? matcher.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&#39;", "'").replace("&amp;", "&") : null;
    }

    private static void reply(HttpExchange exchange, int status, String xml) throws IOException {
        byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
