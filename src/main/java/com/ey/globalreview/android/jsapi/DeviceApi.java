package com.ey.globalreview.android.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's deviceService. It sends nothing when activated.
 */
@Singleton
public class DeviceApi extends JsApiService {

	@Inject
	DeviceApi() {
	}

	@Override
	public String getName() {
		return "deviceService";
	}

	@Override
	protected JSONObject getInitJson() {
		return null;
	}
}
