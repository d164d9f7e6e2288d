package com.ey.globalreview.android.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's deviceService. It sends nothing when activated.
 */
@Singleton
public class DeviceApi extends JsApiService {

	// ///
	// Ctors
	// ///

	@Inject
	DeviceApi() {
	}

	// ///
	// Public Methods
	// ///

	@Override
	public String getName() {
		return "deviceService";
	}

	// ///
	// Protected Methods
	// ///

	@Override
	protected JSONObject getInitJson() {
		return null;
	}
}
