/*
 * Keeps the auth token from a direct-entitlement sign-in and sends it when fetching entitlements.
 * signIn stores the token only when the response carries one, and logout clears it.
 * getEntitlements reads the endpoint from settings and builds query parameters for app id, version
 * and device id, adding the token if one is held. It then sends an XML GET to the endpoint plus
 * /entitlements and passes the response body to EntitlementXmlParser.
 */
package com.ey.globalreview.android.entitlement;

import com.ey.globalreview.android.auth.AuthenticationProvider;
import com.ey.globalreview.android.configuration.SettingsService;
import com.ey.globalreview.android.entitlement.exceptions.EntitlementException;
import com.ey.globalreview.android.utils.DeviceUtils;
import com.ey.globalreview.android.utils.HttpUtils;
import com.ey.globalreview.android.utils.UriUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

/**
 * Signs the user in with the direct entitlement service, keeps the token it returns and fetches
 * the entitlements of the signed-in user, or those of no user when signed out.
 */
@Singleton
public class EntitlementService implements AuthenticationProvider {
    private final DirectEntitlementService _directEntitlementService;
    private final EntitlementXmlParser _xmlParser;
    private final HttpUtils _httpUtils;
    private final SettingsService _settingsService;
    private final DeviceUtils _deviceUtils;
    /**
     * volatile, so a token that signIn or logout writes on one thread is seen by getEntitlements
     * on another.
     */
    private volatile String _authToken;

    @Inject
    public EntitlementService(DirectEntitlementService directEntitlementService, EntitlementXmlParser xmlParser,
            HttpUtils httpUtils, SettingsService settingsService, DeviceUtils deviceUtils) {
        _directEntitlementService = directEntitlementService;
        _xmlParser = xmlParser;
        _httpUtils = httpUtils;
        _settingsService = settingsService;
        _deviceUtils = deviceUtils;
    }

    /**
     * Signs in with the credentials. The token of a successful sign-in is kept; a failed one leaves
     * the user as before. The response says which it was.
     */
    public DirectEntitlementResponse signIn(String emailAddress, String password) throws Exception {
        DirectEntitlementResponse response = _directEntitlementService.getToken(emailAddress, password);
        if (response.token != null) {
            _authToken = response.token;
        }
        return response;
    }

    @Override
    public void logout() {
        _authToken = null;
    }

    public List<Entitlement> getEntitlements() throws EntitlementException {
        String endPoint = _settingsService.getString("Endpoints/DirectEntitlement");
        // A missing endpoint setting fails before any query is built or any connection is made.
        if (endPoint == null) {
            throw new EntitlementException("No entitlement endpoint is set");
        }

        List<NameValuePair> urlParams = new ArrayList<NameValuePair>();
        urlParams.add(new BasicNameValuePair("appId", _deviceUtils.getApplicationId()));
        urlParams.add(new BasicNameValuePair("appVersion", _deviceUtils.getMarketingVersion()));
        urlParams.add(new BasicNameValuePair("uuid", _deviceUtils.getDeviceId()));
        // Read once into a local, so the null check and the parameter use the same value even if
        // logout runs at the same time. With no token, the request goes out without authToken.
        String authToken = _authToken;
        if (authToken != null) {
            urlParams.add(new BasicNameValuePair("authToken", authToken));
        }

        HttpURLConnection connection = null;
        try {
            connection = _httpUtils.createConnection(UriUtils.combinePathParts(endPoint, "/entitlements"), urlParams,
                    null, Collections.singletonList(new BasicHeader("Accept", "application/xml")), "application/xml", "GET", 0L);
            // createConnection can return null. That case is reported as an EntitlementException
            // naming the endpoint, and finally then has nothing to disconnect.
            if (connection == null) {
                throw new EntitlementException("No connection available for " + endPoint);
            }
            int response = connection.getResponseCode();
            // Any code that isHttpSuccessful rejects ends the call with that code in the message;
            // the body is never parsed.
            if (!HttpUtils.isHttpSuccessful(response)) {
                throw new EntitlementException("Unsuccessful response code " + response + " from the entitlement server");
            }
            return _xmlParser.parseEntitlements(connection.getInputStream());
        } catch (IOException | EntitlementParserException e) {
            throw new EntitlementException(e);
        } finally {
            // Runs after a successful parse and after every failure once a connection exists, so
            // the connection is always disconnected.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
