/*
 * Signs a user in against the direct entitlement web service and returns the parsed response.
 * getToken reads the protocol version and endpoint from SettingsService. It adds device
 * identifiers from DeviceUtils to the request and lets HttpUtils build the connection. On an HTTP
 * success it hands the body to DirectEntitlementParser, which also builds the version 2 XML
 * payload. Every failure path that does not throw returns a default response instead.
 */
package com.ey.globalreview.android.entitlement;

import com.ey.globalreview.android.configuration.SettingsService;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.utils.DeviceUtils;
import com.ey.globalreview.android.utils.HttpUtils;
import com.ey.globalreview.android.utils.UriUtils;
import com.google.common.base.Strings;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

@Singleton
public class DirectEntitlementService {

    private HttpUtils             _httpUtils         = null;
    private SettingsService       _settingsService   = null;
    private DeviceUtils           _deviceUtils       = null;
    private DirectEntitlementParser _xmlParser    = null;

    @Inject
    public DirectEntitlementService(
            SignalFactory signalFactory,
            HttpUtils httpUtils,
            SettingsService settingsService,
            DeviceUtils deviceUtils,
            DirectEntitlementParser xmlParser) {


        this._httpUtils = httpUtils;
        this._settingsService = settingsService;
        this._deviceUtils = deviceUtils;
        this._xmlParser = xmlParser;


    }

    /**
     * Returns a token from the Direct Entitlement service
     * @param username
     * @param password
     *
     * @throws Exception thrown when there are connection issues.
     */
    public DirectEntitlementResponse getToken(String username, String password) throws Exception{
        // The default response, with httpResponseCode -1 and null token, is what returns for
        // missing credentials, an empty endpoint setting or a null connection.
        DirectEntitlementResponse signInResponse = new DirectEntitlementResponse();

        // Both values must be non-empty; an empty password skips all network work and yields the
        // -1 response.
        if (!Strings.isNullOrEmpty(username) && !Strings.isNullOrEmpty(password)) {

            HttpURLConnection connection = null;
            String payload = null;
            // GET is the fallback, so a version other than 1 or 2 sends neither query credentials
            // nor a payload.
            String httpMethod = "GET";
            List<NameValuePair> urlParams = new ArrayList<>();

            int version = _settingsService.getInteger("Endpoints/DirectEntitlementVersion");

            // v1 sends the credentials as URL parameters, v2 posts them as an XML payload
            if (version == 1) {
                urlParams.add(new BasicNameValuePair("emailAddress", username));
                urlParams.add(new BasicNameValuePair("password", password));
            } else if (version == 2) {
                httpMethod = "POST";
                // XML escaping of both values happens inside the parser, so characters such as "<"
                // in a password cannot break the payload.
                payload = _xmlParser.createCredentialsPayload(username, password);
            }

            // The device parameters follow the credentials for every version, so in version 1
            // emailAddress and password come first in the query.
            urlParams.add(new BasicNameValuePair("appId", _deviceUtils.getApplicationId()));
            urlParams.add(new BasicNameValuePair("appVersion", _deviceUtils.getMarketingVersion()));
            urlParams.add(new BasicNameValuePair("uuid", _deviceUtils.getDeviceId()));


            try {
                // The lookup sits inside the try, so the finally block still runs; it only
                // disconnects once a connection exists.
                String endPoint = _settingsService.getString("Endpoints/DirectEntitlement");

                //We have a direct entitlement endpoint. Try to use it.
                if (!Strings.isNullOrEmpty(endPoint)) {

                    // set some basic header info
                    List<BasicHeader> headers = new ArrayList<BasicHeader>();
                    headers.add(new BasicHeader("Accept", "application/xml"));

                    // create the connection to the web service.
                    connection = _httpUtils.createConnection(UriUtils.combinePathParts(endPoint, "/SignInWithCredentials"),
                            urlParams,
                            payload,
                            headers,
                            "application/xml",
                            httpMethod,
                            0L);

                    // createConnection can return null, which is logged; the default -1 response
                    // is then returned.
                    if (connection != null) {

                        // connect to the server and make sure we get a successful response code.
                        connection.connect();
                        // getResponseCode may throw IOException, which leaves getToken through the
                        // finally block after the disconnect.
                        int responseCode = connection.getResponseCode();

                        // The response was successful. We can continue reading the sign-in response.
                        if (HttpUtils.isHttpSuccessful(responseCode)) {

                            // The parser closes the input stream itself. A
                            // DirectEntitlementParserException from malformed XML or a non-numeric
                            // httpResponseCode attribute propagates to the caller.
                            signInResponse = _xmlParser.parseSignInResponse(connection.getInputStream());

                        } else {
                            // Only the status is recorded here; for example, a 401 gives
                            // httpResponseCode 401 with token and errorCode still null.
                            signInResponse.httpResponseCode = responseCode;
                            DpsLog.e(DpsLogCategory.ENTITLEMENT, "Unsuccessful response code [%d] received from direct entitlement server.", responseCode);
                        }
                    } else {
                        DpsLog.e(DpsLogCategory.ENTITLEMENT, "no connection available for host: %s", endPoint);
                    }

                } else {
                    DpsLog.e(DpsLogCategory.ENTITLEMENT, "direct entitlement endpoint setting is null or empty, so no direct entitlement was attempted.");
                }

            } finally {
                if (connection != null) {
                    // Disconnecting in finally releases the connection even when connecting,
                    // reading or parsing throws.
                    connection.disconnect();
                }
            }
        } else {
            DpsLog.e(DpsLogCategory.ENTITLEMENT, "username or password was null or empty");
        }

        // This keeps the rule that callers always receive a non-null response object.
        if (signInResponse == null) {
            signInResponse = new DirectEntitlementResponse();
        }

        return signInResponse;

    }
}
