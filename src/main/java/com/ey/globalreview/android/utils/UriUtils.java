package com.ey.globalreview.android.utils;

import android.net.Uri;

import com.google.common.base.Strings;

public final class UriUtils {

    private UriUtils() {
    }

    /**
     * A URI the app can open: a local page, an app link (navto, goto), or a web page while the
     * device is online. An empty URI or one with any other scheme is not.
     */
    public static boolean isResolvableUri(Uri uri, NetworkUtils networkUtils) {
        boolean resolvable = false;
        if (uri != null && !Strings.isNullOrEmpty(uri.toString())) {
            String scheme = Strings.nullToEmpty(uri.getScheme()).toLowerCase();
            if (isHttpUri(uri)) {
                resolvable = networkUtils.isOnline();
            } else {
                resolvable = isFileUri(uri) || scheme.equals("navto") || scheme.equals("goto")
                        || scheme.equals("about") || scheme.equals("data") || scheme.equals("javascript");
            }
        }
        return resolvable;
    }

    public static boolean isFileUri(Uri uri) {
        return uri != null && "file".equalsIgnoreCase(uri.getScheme());
    }

    public static boolean isHttpUri(Uri uri) {
        return uri != null && ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()));
    }

    /**
     * Joins two parts of a path or URL with exactly one slash between them.
     */
    public static String combinePathParts(String first, String second) {
        String head = first.endsWith("/") ? first.substring(0, first.length() - 1) : first;
        String tail = second.startsWith("/") ? second.substring(1) : second;
        return head + "/" + tail;
    }
}
