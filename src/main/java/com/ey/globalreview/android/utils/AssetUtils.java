/*
 * Singleton that checks the app's bundled assets for an index.html inside the banner and library
 * asset folders, reading them through the injected Context's AssetManager.
 */
package com.ey.globalreview.android.utils;

import android.content.Context;

import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;

import java.io.IOException;
import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AssetUtils {
    private Context _context;
    
    @Inject
    public AssetUtils(Context context) {
        _context = context;
    }
    
    public boolean evaluateBannerAvailability() {
        boolean bannerAvailable = false;
        
        try {
            // list returns entry names relative to the folder, so the match is on the bare name;
            // an empty folder yields no match and false.
            final String[] paths = _context.getAssets().list("banner");
            for (String path : paths) {
                if ("index.html".equals(path)) {
                    bannerAvailable = true;
                }
            }
        }
        catch (IOException e) {
            // A failure to read the asset list is logged and treated as no banner.
            DpsLog.e(DpsLogCategory.WEBVIEW, "Unable to evaluate existence of EntitlementBanner. No Banner will be shown.");
        }
        
        return bannerAvailable;
    }

    public boolean isHtmlLibraryAvailable() {
        boolean bundledLibraryToRun = false;
        try {
            bundledLibraryToRun = Arrays.asList(_context.getAssets().list("library")).contains("index.html");
        }
        catch (IOException e) {
            DpsLog.e(DpsLogCategory.WEBVIEW, "Unable to evaluate existence of HTML library.");
        }
        
        return bundledLibraryToRun;
    }
}
