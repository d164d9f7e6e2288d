package com.ey.globalreview.android.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's transactionService. It sends nothing when activated.
 */
@Singleton
public class TransactionApi extends JsApiService {

	// ///
	// Ctors
	// ///

	@Inject
	TransactionApi() {
	}

	// ///
	// Public Methods
	// ///

	@Override
	public String getName() {
		return "transactionService";
	}

	// ///
	// Protected Methods
	// ///

	@Override
	protected JSONObject getInitJson() {
		return null;
	}
}
