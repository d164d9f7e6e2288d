/*
 * Exposes the folio currently open in the viewer to the page as readingService. Activation creates
 * the change handler, subscribes to the current folio's signals and to the view model's
 * current-folio signal, then returns the current folio as init JSON. When the current folio
 * changes, the subscriptions move from the old folio to the new one and the full folio is resent.
 */
package com.ey.globalreview.android.jsapi;

import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.folioview.model.FolioViewModel;
import com.ey.globalreview.android.model.Folio;
import com.ey.globalreview.android.signal.ChangeSignalMessage;
import com.ey.globalreview.android.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class ReadingApi extends FolioApiService {

	// ///
	// Data
	// ///

	private Signal.Handler<ChangeSignalMessage<Folio>> _currentFolioChanged = null;

	// ///
	// Dependencies
	// ///

	private FolioViewModel _folioViewModel;

	// ///
	// Ctors
	// ///

	@Inject
	public ReadingApi(FolioViewModel folioViewModel) {
		super();

		_folioViewModel = folioViewModel;
	}

	// ///
	// Public Methods
	// ///

	@Override
	public String getName() {
		return "readingService";
	}

	// ///
	// Protected Methods
	// ///

	@Override
	protected JSONObject getInitJson() {
		JSONObject folioUpdate = null;

		try {
			folioUpdate = getFolioUpdateJson(getCurrentFolio());
		} catch (JSONException e) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, e);

			// A null result makes the mediator skip this service in _initialize.
			folioUpdate = null;
		}

		return folioUpdate;
	}

	@Override
	public JSONObject onActivate() {
		init();

		addFolioSignals(getCurrentFolio());

		// Must follow init, since the handler assigned there is the one added to the signal.
		_folioViewModel.getCurrentFolioChangedSignal().add(
				_currentFolioChanged);

		return super.onActivate();
	}

	@Override
	protected void sendFolioUpdate(JSONObject update, Folio folio)
			throws JSONException {
		JSONObject folioUpdate = new JSONObject();
		folioUpdate.put("update", update);

		// The folio argument is not used; updates always target readingService.currentFolio.
		sendUpdate(folioUpdate, "currentFolio");
	}

	@Override
	protected void init() {
		super.init();

		_currentFolioChanged = new Signal.Handler<ChangeSignalMessage<Folio>>() {
			@Override
			public void onDispatch(ChangeSignalMessage<Folio> folioChange) {
				onCurrentFolioChanged(folioChange.getOldValue(),
						folioChange.getNewValue());
			}
		};
	}

	// ///
	// Private Methods
	// ///

	private Folio getCurrentFolio() {
		return _folioViewModel.getCurrentFolio();
	}

	private void onCurrentFolioChanged(Folio oldFolio, Folio newFolio) {
		removeFolioSignals(oldFolio);

		// Switching to no folio only unsubscribes the old one; no update is sent.
		if (newFolio != null) {
			addFolioSignals(newFolio);

			try {
				// Sent with no path, so the fccn is readingService, the same value the JSON
				// already holds: {path: readingService, update: {currentFolio: ...}}.
				sendUpdate(getFolioUpdateJson(newFolio));
			} catch (JSONException e) {
				DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
			}
		}
	}

	private JSONObject getFolioUpdateJson(Folio folio) throws JSONException {
		JSONObject result = new JSONObject();
		result.put("path", getName());

		JSONObject updateJson = new JSONObject();
		updateJson.put("currentFolio", getFolioJson(folio));

		result.put("update", updateJson);

		return result;
	}
}
