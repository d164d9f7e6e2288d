package com.ey.globalreview.android.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's authenticationService. It sends nothing when activated.
 */
@Singleton
public class AuthenticationApi extends JsApiService {

	// ///
	// Ctors
	// ///

	@Inject
	AuthenticationApi() {
	}

	// ///
	// Public Methods
	// ///

	@Override
	public String getName() {
		return "authenticationService";
	}

	// ///
	// Protected Methods
	// ///

	@Override
	protected JSONObject getInitJson() {
		return null;
	}
}
