package com.ey.globalreview.android.jsapi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One action the page asks of a service: {"destination": service name, "action": "add" or "call"}.
 */
public class JsApiAction {

	// ///
	// Data
	// ///

	public final String action;

	private final String _destination;

	// ///
	// Ctors
	// ///

	public JsApiAction(JSONObject json) throws JSONException {
		_destination = json.getString("destination");
		action = json.getString("action");
	}

	// ///
	// Public Methods
	// ///

	public String getDestination() {
		return _destination;
	}
}
