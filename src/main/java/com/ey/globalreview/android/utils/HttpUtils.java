/*
 * Builds HttpURLConnection objects for the app's requests. It checks connectivity through
 * NetworkUtils, encodes the parameters into the query string, applies the headers and writes an
 * optional UTF-8 body. The caller gets the connection back and reads the response itself.
 */
package com.ey.globalreview.android.utils;

import com.google.common.base.Charsets;
import com.google.common.base.Strings;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.Header;
import org.apache.http.NameValuePair;

@Singleton
public class HttpUtils {
    private final NetworkUtils _networkUtils;

    @Inject
    public HttpUtils(NetworkUtils networkUtils) {
        _networkUtils = networkUtils;
    }

    public static boolean isHttpSuccessful(int responseCode) {
        // Any 2xx code counts as success, so 304 gives false, for example.
        return responseCode >= 200 && responseCode < 300;
    }

    /**
     * Opens a connection to the URL with the parameters appended as its query, the headers set and
     * the payload, if any, written as the body. Returns null while the device is offline.
     */
    public HttpURLConnection createConnection(String url, List<? extends NameValuePair> urlParams, String payload,
            List<? extends Header> headers, String contentType, String httpMethod, long ifModifiedSince) throws IOException {
        if (!_networkUtils.isOnline()) {
            // Callers must treat a null connection as the offline case; nothing is opened then.
            return null;
        }

        StringBuilder query = new StringBuilder();
        // urlParams and headers must be non-null lists, though either may be empty.
        for (NameValuePair param : urlParams) {
            // No separator goes before the first pair, and a null value encodes as empty, so pairs
            // a=1 and b=null give a=1&b=.
            query.append(query.length() == 0 ? "" : "&")
                    .append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(Strings.nullToEmpty(param.getValue()), "UTF-8"));
        }
        String fullUrl = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;

        HttpURLConnection connection = (HttpURLConnection) new URL(fullUrl).openConnection();
        connection.setRequestMethod(httpMethod);
        for (Header header : headers) {
            connection.setRequestProperty(header.getName(), header.getValue());
        }
        // Getting the output stream connects, so the method, the headers and the Content-Type must
        // all be set before this point.
        if (payload != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(payload.getBytes(Charsets.UTF_8));
            } finally {
                out.close();
            }
        }
        return connection;
    }
}
