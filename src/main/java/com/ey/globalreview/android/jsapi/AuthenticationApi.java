package com.ey.globalreview.android.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's authenticationService. It sends nothing when activated.
 */
@Singleton
public class AuthenticationApi extends JsApiService {

	@Inject
	AuthenticationApi() {
	}

	@Override
	public String getName() {
		return "authenticationService";
	}

	@Override
	protected JSONObject getInitJson() {
		return null;
	}
}
