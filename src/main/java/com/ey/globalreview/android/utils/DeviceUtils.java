/*
 * Reads identity values from the injected Context: the package name, the user-facing version name
 * from PackageManager, and the Settings.Secure ANDROID_ID.
 */
package com.ey.globalreview.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.google.common.base.Strings;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceUtils {
    private final Context _context;

    @Inject
    public DeviceUtils(Context context) {
        _context = context;
    }

    public String getApplicationId() {
        return _context.getPackageName();
    }

    /**
     * The version name users see, as the manifest gives it.
     */
    public String getMarketingVersion() {
        try {
            // nullToEmpty and the NameNotFoundException branch both give an empty string, so this
            // method never returns null.
            return Strings.nullToEmpty(_context.getPackageManager().getPackageInfo(_context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getDeviceId() {
        // A missing ANDROID_ID likewise comes back as an empty string.
        return Strings.nullToEmpty(Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
