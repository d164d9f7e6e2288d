package com.ey.globalreview.android.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's analyticsService. It sends nothing when activated.
 */
@Singleton
public class AnalyticsApi extends JsApiService {

	@Inject
	AnalyticsApi() {
	}

	@Override
	public String getName() {
		return "analyticsService";
	}

	@Override
	protected JSONObject getInitJson() {
		return null;
	}
}
