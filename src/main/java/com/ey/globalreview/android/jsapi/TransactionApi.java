package com.ey.globalreview.android.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The page's transactionService. It sends nothing when activated.
 */
@Singleton
public class TransactionApi extends JsApiService {

	@Inject
	TransactionApi() {
	}

	@Override
	public String getName() {
		return "transactionService";
	}

	@Override
	protected JSONObject getInitJson() {
		return null;
	}
}
