package com.ey.globalreview.android.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's configurationService. It sends nothing when activated.
 */
@Singleton
public class ConfigurationApi extends JsApiService {

	@Inject
	ConfigurationApi() {
	}

	@Override
	public String getName() {
		return "configurationService";
	}

	@Override
	protected JSONObject getInitJson() {
		return null;
	}
}
