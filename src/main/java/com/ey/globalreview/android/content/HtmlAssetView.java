/*
 * Loads the asset's page in a web view and reports progress through its lifecycle delegate:
 * LOADING when a load starts and READY_TO_DISPLAY once the page finishes. The constructor
 * optionally exposes a reading API mediator to page script, then starts the first load itself.
 * Because of that, a caller never needs to call loadContent after construction.
 */
package com.ey.globalreview.android.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.ey.globalreview.android.content.delegates.ContentLifecycleDelegate;
import com.ey.globalreview.android.content.delegates.IContentLifecycle;
import com.ey.globalreview.android.foliomodel.HtmlAsset;
import com.ey.globalreview.android.jsapi.ReadingApiMediator;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.utils.ActivityLifecycleService;
import com.ey.globalreview.android.webview.DpsAbstractWebView;

/**
 * A tile's HTML page, opened at its named anchor. A trusted page may read the reading service
 * through the API bridge. It is ready to display once the page has loaded.
 */
@SuppressLint("ViewConstructor")
public class HtmlAssetView extends DpsAbstractWebView implements IContent {
    private final HtmlAsset _asset;
    private final String _namedAnchor;
    private final IContentLifecycle _lifecycleDelegate;

    public HtmlAssetView(Context context, HtmlAsset asset, LoadPriority.ContentType contentType, String namedAnchor,
            boolean trustedContent, SignalFactory signalFactory, ActivityLifecycleService activityLifecycleService) {
        super(context, null);
        _asset = asset;
        _namedAnchor = namedAnchor;
        _lifecycleDelegate = new ContentLifecycleDelegate(this, contentType, signalFactory);
        // The bridge is added before the first load so that page can reach it; untrusted content
        // never gets the bridge.
        if (trustedContent) {
            addJavascriptInterface(new ReadingApiMediator(this), API_BRIDGE_NAME);
        }
        loadContent();
    }

    @Override
    public boolean loadContent() {
        _lifecycleDelegate.setReadyState(IContentLifecycle.ReadyState.LOADING);
        // With an anchor, the URI's fragment is replaced; for example, a page URI with anchor
        // "intro" loads that page ending in "#intro". Without an anchor the URI loads unchanged.
        loadUrl(_namedAnchor == null ? _asset.uri.toString() : _asset.uri.buildUpon().fragment(_namedAnchor).build().toString());
        return true;
    }

    @Override
    public void onPageFinished() {
        // The base view's own handling runs before ready-to-display handlers are notified.
        super.onPageFinished();
        _lifecycleDelegate.setReadyState(IContentLifecycle.ReadyState.READY_TO_DISPLAY);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public IContentLifecycle getLifecycleDelegate() {
        return _lifecycleDelegate;
    }
}
