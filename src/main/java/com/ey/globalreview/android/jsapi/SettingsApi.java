package com.ey.globalreview.android.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's settingsService. It sends nothing when activated.
 */
@Singleton
public class SettingsApi extends JsApiService {

	// ///
	// Ctors
	// ///

	@Inject
	SettingsApi() {
	}

	// ///
	// Public Methods
	// ///

	@Override
	public String getName() {
		return "settingsService";
	}

	// ///
	// Protected Methods
	// ///

	@Override
	protected JSONObject getInitJson() {
		return null;
	}
}
