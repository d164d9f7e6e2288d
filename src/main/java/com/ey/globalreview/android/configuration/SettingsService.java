package com.ey.globalreview.android.configuration;

import android.content.Context;

import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's settings, as shipped in the assets' settings.json. A key is a path through its nested
 * objects, as in "Endpoints/DirectEntitlement".
 */
@Singleton
public class SettingsService {
    static final String SETTINGS_FILE = "settings.json";

    private final Context _context;
    private JSONObject _settings;

    @Inject
    public SettingsService(Context context) {
        _context = context;
    }

    /**
     * True when the app is the content viewer, which reads folios it was given rather than sold.
     */
    public boolean isAdobeContentViewer() {
        Object value = getValue("IsAdobeContentViewer");
        return value instanceof Boolean && (Boolean) value;
    }

    /**
     * The string at the key, or null when there is none.
     */
    public String getString(String key) {
        Object value = getValue(key);
        return value == null ? null : value.toString();
    }

    /**
     * The whole number at the key, or 0 when there is none.
     */
    public int getInteger(String key) {
        Object value = getValue(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private Object getValue(String key) {
        Object value = getSettings();
        for (String part : key.split("/")) {
            value = value instanceof JSONObject ? ((JSONObject) value).opt(part) : null;
        }
        return value;
    }

    private synchronized JSONObject getSettings() {
        if (_settings == null) {
            _settings = new JSONObject();
            try {
                Reader reader = new InputStreamReader(_context.getAssets().open(SETTINGS_FILE), Charsets.UTF_8);
                try {
                    _settings = new JSONObject(CharStreams.toString(reader));
                } finally {
                    reader.close();
                }
            } catch (IOException | JSONException e) {
                DpsLog.e(DpsLogCategory.ENTITLEMENT, e, "Cannot read the settings file %s", SETTINGS_FILE);
            }
        }
        return _settings;
    }
}
