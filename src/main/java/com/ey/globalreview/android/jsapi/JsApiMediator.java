/*
 * Bridges a WebView page and a set of named JsApiService objects. The page calls out() with JSON,
 * and processJson handles three event types. BridgeInitialized records where the bridge object
 * lives. The subclass's ready event activates every registered service and sends their init JSON
 * back as one _initialize message. The subclass's actions event routes each action to the service
 * named as its destination. Every outgoing message becomes a javascript: URL that calls input on
 * the bridge object, loaded on the UI thread.
 */
package com.ey.globalreview.android.jsapi;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ey.globalreview.android.MainApplication;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.utils.Version;
import com.ey.globalreview.android.utils.concurrent.ThreadUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsApiMediator {

	// ///
	// Data
	// ///

	protected Map<String, JsApiService> _services = new LinkedHashMap<String, JsApiService>();

	/**
	 * Null until BridgeInitialized arrives; every outgoing call is built on it, so that event has
	 * to come first.
	 */
	private String _bridgeLocation = null;

	private Version _apiVersion = null;

	private String _apiId = null;

	/**
	 * Cached result of the version check; null means it has not been computed yet.
	 */
	private Boolean _canSendPartialInput = null;

	private WebView _webView = null;

	public static int MESSAGE_CHUNK_SIZE = 1048576; // 1 MB

	// ///
	// Dependencies
	// ///

	@Inject
	ThreadUtils _threadUtils;

	// ///
	// Ctors
	// ///

	public JsApiMediator(WebView webView) {
		_webView = webView;

		// Fills _threadUtils, and any fields a subclass injects, from the application graph; this
		// must happen before anything is posted to the UI thread.
		MainApplication.getApplication().getApplicationGraph().inject(this);
	}

	// ///
	// Public Methods
	// ///

	@JavascriptInterface
	public void out(String data) {
		// Runs on the thread the WebView uses for JavaScript interface calls. An array is handled
		// element by element, and a JSONException on one element stops the rest while earlier
		// elements stay processed. JSON values other than arrays and objects are ignored.
		try {
			Object json = new JSONTokener(data).nextValue();

			if (json instanceof JSONArray) {
				JSONArray jsonArray = (JSONArray) json;
				for (int i = 0, length = jsonArray.length(); i < length; i++) {
					processJson(jsonArray.getJSONObject(i));
				}
			} else if (json instanceof JSONObject) {
				JSONObject jsonObject = (JSONObject) json;
				processJson(jsonObject);
			}
		} catch (JSONException e) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE,
					"Can't parse JSON data from bridge: %s", data);
		}
	}

	public void sendJsonUpdate(JSONObject data, String path) {
		try {
			// Writes the path into the caller's object, so an object sent through several
			// mediators carries the last path written.
			data.put("path", path);

			JSONArray array = new JSONArray();
			array.put(data);

			sendToBridge(array, "_update");
		} catch (JSONException e) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
		}
	}

	// ///
	// Protected Methods
	// ///

	protected String getJsApiReadyEventType() {
		return "";
	}

	protected String getJsApiActionsEventType() {
		return "";
	}

	// ///
	// Private Methods
	// ///

	private void initializeServices() {
		JSONArray initializeJsons = new JSONArray();

		for (JsApiService service : _services.values()) {
			JSONObject initJson = service.activate(this);
			if (initJson == null) {
				continue;
			}

			initializeJsons.put(initJson);
		}

		// Sent even when no service returned JSON, which gives an empty array.
		sendToBridge(initializeJsons, "_initialize");
	}

	private void processJson(JSONObject data) throws JSONException {
		JSONObject event = data.getJSONObject("event");
		String type = event.getString("type");

		if (type.equals("BridgeInitialized")) {
			_bridgeLocation = event.getString("bridgeLocation");
		} else if (type.equals(getJsApiReadyEventType())) {
			// The ready event must carry version and id; a missing key throws and ends processing
			// of this message.
			_apiVersion = Version.fromString(event.getString("version"));
			_apiId = event.getString("id");

			DpsLog.v(DpsLogCategory.JS_BRIDGE,
					"%s: version: %s id: %s", getJsApiReadyEventType(), _apiVersion, _apiId);

			initializeServices();
		} else if (type.equals(getJsApiActionsEventType())) {
			JSONArray actions = event.getJSONArray("actions");
			for (int i = 0, length = actions.length(); i < length; i++) {
				JsApiAction action = new JsApiAction(actions.getJSONObject(i));
				// Actions whose destination names no registered service are dropped silently.
				if (_services.containsKey(action.getDestination())) {
					_services.get(action.getDestination())
							.processAction(action);
				}
			}
		}
	}

	private boolean canSendPartialInput() {
		if (_canSendPartialInput == null) {
			// Any version above 1.0 counts; for example 1.1 gives true. This needs _apiVersion, so
			// the ready event must come before the first send.
			_canSendPartialInput = _apiVersion.compareTo(new Version(1, 0)) > 0;
		}

		return _canSendPartialInput;
	}

	private void sendToBridge(JSONArray data, String bridgeFccn) {
		final String messageString = data.toString();

		if (canSendPartialInput()) {
			if (messageString.length() > MESSAGE_CHUNK_SIZE) {
				// partial input is not sent; the whole message goes out below
			}
		}

		// need to add this to the ui thread
		_threadUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Example: with bridge location b and target _update, this loads
				// javascript:b.input([{...}],'_update'). The JSON is inlined as a script literal.
				_webView.loadUrl(String.format(Locale.US, "javascript:%s.input(%s,'%s')", _bridgeLocation, messageString, bridgeFccn));
			}
		});
	}

	/**
	 * Null until the ready event supplies an id.
	 */
	public String getId() {
		return _apiId;
	}
}
