package com.ey.globalreview.android.jsapi;

import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.model.Folio;
import com.ey.globalreview.android.signal.Signal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A service that tells the page about folios, and sends a folio again whenever it changes.
 */
public abstract class FolioApiService extends JsApiService {

	// ///
	// Data
	// ///

	private Signal.Handler<Folio> _folioChangedHandler = null;

	// ///
	// Protected Methods
	// ///

	protected void init() {
		_folioChangedHandler = new Signal.Handler<Folio>() {
			@Override
			public void onDispatch(Folio folio) {
				try {
					sendFolioUpdate(getFolioJson(folio), folio);
				} catch (JSONException e) {
					DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
				}
			}
		};
	}

	/**
	 * The folio as the page reads it, or null for no folio.
	 */
	protected JSONObject getFolioJson(Folio folio) throws JSONException {
		JSONObject json = null;
		if (folio != null) {
			json = new JSONObject();
			json.put("id", folio.getId());
			json.put("productId", folio.getProductId());
			json.put("title", folio.getTitle());
			json.put("entitlementType", folio.getEntitlementType());
			json.put("isFree", folio.isFree());
			json.put("isInstalled", folio.isInstalled());
		}
		return json;
	}

	protected void addFolioSignals(Folio folio) {
		if (folio != null) {
			folio.getChangedSignal().add(_folioChangedHandler);
		}
	}

	protected void removeFolioSignals(Folio folio) {
		if (folio != null) {
			folio.getChangedSignal().remove(_folioChangedHandler);
		}
	}

	// ///
	// Abstract Members
	// ///

	protected abstract void sendFolioUpdate(JSONObject update, Folio folio) throws JSONException;
}
