package com.ey.globalreview.android.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's analyticsService. It sends nothing when activated.
 */
@Singleton
public class AnalyticsApi extends JsApiService {

	// ///
	// Ctors
	// ///

	@Inject
	AnalyticsApi() {
	}

	// ///
	// Public Methods
	// ///

	@Override
	public String getName() {
		return "analyticsService";
	}

	// ///
	// Protected Methods
	// ///

	@Override
	protected JSONObject getInitJson() {
		return null;
	}
}
