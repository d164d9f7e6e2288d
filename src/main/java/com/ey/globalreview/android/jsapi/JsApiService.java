/*
 * Base for a named service that the page reaches through one or more mediators. A mediator calls
 * activate when its page is ready. The first activation runs onActivate, and later ones only
 * rebuild the init JSON. Actions from the page go to add or call, and sendUpdate fans a change out
 * to every mediator that has activated the service.
 */
package com.ey.globalreview.android.jsapi;

import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.google.common.base.Strings;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public abstract class JsApiService {

	// ///
	// Data
	// ///

	protected boolean _active = false;
	/**
	 * Copy-on-write lets sendUpdate iterate while another mediator activates; the set also ignores
	 * a repeat activation from the same mediator.
	 */
	protected Set<JsApiMediator> _mediators = new CopyOnWriteArraySet<JsApiMediator>();

	// ///
	// Ctors
	// ///

	public JsApiService() {
	}

	// ///
	// Public Methods
	// ///

	public JSONObject onActivate() {
		return getInitJson();
	}

	public JSONObject activate(JsApiMediator jsApiMediator) {
		_mediators.add(jsApiMediator);

		JSONObject initJson = null;

		if (_active == false) {
			_active = true;
			initJson = onActivate();
		} else {
			initJson = getInitJson();
		}

		return initJson;
	}

	public void processAction(JsApiAction action) {
		if (action.action.equals("add")) {
			add(action);
		} else if (action.action.equals("call")) {
			call(action);
		} else {
			DpsLog.w(DpsLogCategory.JS_BRIDGE, "Unknown JS action: %s", action.action);
		}
	}

	// ///
	// Protected Methods
	// ///

	protected void add(JsApiAction action) {
	}

	protected void call(JsApiAction action) {
	}

	protected void sendUpdate(JSONObject update) {
		sendUpdate(update, null);
	}

	protected void sendUpdate(JSONObject update, String path) {
		if (_active == false) {
			return;
		}

		String fccn = getName();
		if (Strings.isNullOrEmpty(path) == false) {
			// Example: name libraryService with path folioMap gives libraryService.folioMap.
			fccn += "." + path;
		}

		for (JsApiMediator mediator : _mediators) {
			mediator.sendJsonUpdate(update, fccn);
		}
	}

	// ///
	// Abstract Members
	// ///

	protected abstract JSONObject getInitJson();

	abstract public String getName();
}
