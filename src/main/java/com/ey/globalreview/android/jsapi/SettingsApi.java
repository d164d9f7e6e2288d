package com.ey.globalreview.android.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's settingsService. It sends nothing when activated.
 */
@Singleton
public class SettingsApi extends JsApiService {

	@Inject
	SettingsApi() {
	}

	@Override
	public String getName() {
		return "settingsService";
	}

	@Override
	protected JSONObject getInitJson() {
		return null;
	}
}
