/*
 * Mirrors the library's folio map into the page under the name libraryService. Activation creates
 * the signal handlers, subscribes them to the model's add and remove signals and to each existing
 * folio, then returns a snapshot of all folios as init JSON. Later additions and removals are sent
 * as add and remove updates on folioMap, and changes to one folio target that folio's entry.
 */
package com.ey.globalreview.android.jsapi;

import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.library.model.LibraryModel;
import com.ey.globalreview.android.model.Folio;
import com.ey.globalreview.android.signal.Signal;
import com.ey.globalreview.android.signal.collection.SignalingMap;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class LibraryApi extends FolioApiService {
	// ///
	// Data
	// ///

	private Signal.Handler<List<Folio>> _folioRemovedHandler = null;
	/**
	 * Both handlers stay null until init runs, so onActivate must call init before subscribing
	 * them.
	 */
	private Signal.Handler<List<Folio>> _folioAddedHandler = null;

	// ///
	// Dependencies
	// ///

	private LibraryModel _libraryModel = null;

	// ///
	// Ctors
	// ///

	@Inject
	LibraryApi(LibraryModel libraryModel) {
		_libraryModel = libraryModel;
	}

	// ///
	// Public Methods
	// ///

	@Override
	public String getName() {
		return "libraryService";
	}

	@Override
	public JSONObject onActivate() {
		init();

		SignalingMap<String, Folio> folios = _libraryModel.getFolios();

		// With no folio map yet, no subscription is made, and nothing here subscribes later.
		if (folios != null) {
			folios.getAddSignal().add(_folioAddedHandler);
			folios.getRemoveSignal().add(_folioRemovedHandler);

			for (Folio folio : folios.values()) {
				addFolioSignals(folio);
			}
		}

		// Reaches getInitJson through the base onActivate, so the snapshot is taken after the
		// subscriptions.
		return super.onActivate();
	}

	// ///
	// Protected Methods
	// ///

	@Override
	protected JSONObject getInitJson() {

		JSONObject result = null;

		try {
			result = new JSONObject();
			// Result shape: {path: libraryService, update: {folioMap: [folio, ...]}}.
			result.put("path", getName());

			JSONObject updateJson = new JSONObject();

			JSONArray foliosJson = new JSONArray();

			// clone map before processing
			SignalingMap<String, Folio> modelFolios = _libraryModel.getFolios();
			Map<String, Folio> folios = modelFolios != null ? modelFolios.clone() : null;

			if (folios != null) {
				for (Folio folio : folios.values()) {
					foliosJson.put(getFolioJson(folio));
				}
			}

			updateJson.put("folioMap", foliosJson);

			result.put("update", updateJson);
		} catch (JSONException e) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, e);

			// A null result is skipped by the mediator's initialize step.
			result = null;
		}

		return result;
	}

	@Override
	protected void init() {
		super.init();

		_folioAddedHandler = new Signal.Handler<List<Folio>>() {
			@Override
			public void onDispatch(List<Folio> folios) {
				onFolioAdded(folios);
			}
		};

		_folioRemovedHandler = new Signal.Handler<List<Folio>>() {
			@Override
			public void onDispatch(List<Folio> folios) {
				onFolioRemoved(folios);
			}
		};
	}

	@Override
	protected void sendFolioUpdate(JSONObject update, Folio folio)
			throws JSONException {
		JSONObject folioUpdate = new JSONObject();
		folioUpdate.put("update", update);

		// Example: folio id 42 targets libraryService.folioMap['42'].
		sendUpdate(folioUpdate, "folioMap['" + folio.getId() + "']");
	}

	// ///
	// Private Methods
	// ///

	private void sendFolioMapUpdate(JSONObject update) throws JSONException {
		sendUpdate(update, "folioMap");
	}

	private void onFolioAdded(List<Folio> folios) {
		try {
			JSONObject folioUpdate = new JSONObject();

			JSONArray additions = new JSONArray();
			for (Folio folio : folios) {
				// Newly added folios are subscribed before being serialized. If serializing one
				// throws, the folios before it are already subscribed but no add update is sent.
				addFolioSignals(folio);
				additions.put(getFolioJson(folio));
			}
			folioUpdate.put("add", additions);

			sendFolioMapUpdate(folioUpdate);
		} catch (JSONException e) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
		}
	}

	private void onFolioRemoved(List<Folio> folios) {
		try {
			JSONObject folioUpdate = new JSONObject();

			JSONArray removals = new JSONArray();
			for (Folio folio : folios) {
				removeFolioSignals(folio);
				// Removals send only ids, e.g. {remove: [42]} on libraryService.folioMap.
				removals.put(folio.getId());
			}
			folioUpdate.put("remove", removals);

			sendFolioMapUpdate(folioUpdate);
		} catch (JSONException e) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
		}
	}
}
