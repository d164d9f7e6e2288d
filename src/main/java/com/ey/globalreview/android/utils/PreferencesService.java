package com.ey.globalreview.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's preferences, in the app's default shared preferences. Each preference is keyed by the
 * text of a string resource.
 */
@Singleton
public class PreferencesService {
    private final Context _context;

    @Inject
    public PreferencesService(Context context) {
        _context = context;
    }

    public boolean getBoolean(int keyResId, boolean defaultValue) {
        return getPreferences().getBoolean(_context.getString(keyResId), defaultValue);
    }

    public void setBoolean(int keyResId, boolean value) {
        getPreferences().edit().putBoolean(_context.getString(keyResId), value).apply();
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(_context);
    }
}
