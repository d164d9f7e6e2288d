/*
 * Configures a WebView for viewer content by turning on DOM storage, the database store and
 * JavaScript, and on debuggable builds enables remote debugging of web contents. The class is a
 * singleton with one method, to be called on a view before its content is loaded.
 */
package com.ey.globalreview.android.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.WebView;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WebViewUtils {
    @Inject
    public WebViewUtils() {
    }

    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    public void applyViewerConfig(WebView forView) {

        // storage stuff.
        forView.getSettings().setDomStorageEnabled(true);

        // Only below KitKat is a database path set; it points at the app-private "webdb"
        // directory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            File webviewdb =   forView.getContext().getDir("webdb",
                    Context.MODE_PRIVATE);
            forView.getSettings().setDatabasePath(webviewdb.getPath());
        }
        forView.getSettings().setDatabaseEnabled(true);

        forView.getSettings().setJavaScriptEnabled(true);

        // debugging is awesome, in debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (forView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // This is a static setting, so it applies to every WebView in the process, not just
            // this one.
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

}
