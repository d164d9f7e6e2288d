package com.ey.globalreview.android.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's configurationService. It sends nothing when activated.
 */
@Singleton
public class ConfigurationApi extends JsApiService {

	// ///
	// Ctors
	// ///

	@Inject
	ConfigurationApi() {
	}

	// ///
	// Public Methods
	// ///

	@Override
	public String getName() {
		return "configurationService";
	}

	// ///
	// Protected Methods
	// ///

	@Override
	protected JSONObject getInitJson() {
		return null;
	}
}
