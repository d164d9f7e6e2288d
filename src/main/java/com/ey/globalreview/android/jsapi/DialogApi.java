package com.ey.globalreview.android.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's dialogService. It sends nothing when activated.
 */
@Singleton
public class DialogApi extends JsApiService {

	// ///
	// Ctors
	// ///

	@Inject
	DialogApi() {
	}

	// ///
	// Public Methods
	// ///

	@Override
	public String getName() {
		return "dialogService";
	}

	// ///
	// Protected Methods
	// ///

	@Override
	protected JSONObject getInitJson() {
		return null;
	}
}
