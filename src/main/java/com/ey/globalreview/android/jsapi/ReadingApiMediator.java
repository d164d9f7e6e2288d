package com.ey.globalreview.android.jsapi;

import android.webkit.WebView;

import javax.inject.Inject;

/**
 * The reading side of the bridge: the page of an article reads the current folio through it.
 */
public class ReadingApiMediator extends JsApiMediator {

	// ///
	// Dependencies
	// ///

	@Inject
	ReadingApi _readingApi;

	// ///
	// Ctors
	// ///

	public ReadingApiMediator(WebView webView) {
		super(webView);

		_services.put(_readingApi.getName(), _readingApi);
	}

	// ///
	// Protected Methods
	// ///

	@Override
	protected String getJsApiReadyEventType() {
		return "ReadingAPIReady";
	}

	@Override
	protected String getJsApiActionsEventType() {
		return "ReadingAPIActions";
	}
}
