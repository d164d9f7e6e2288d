package com.ey.globalreview.android.model;

import com.ey.globalreview.android.signal.SignalFactory;

import javax.inject.Inject;

/**
 * An article of a folio, as the content views read it.
 */
public class Article {
    @Inject static SignalFactory _signalFactory;

    private String _namedAnchor;
    private final boolean _trustedContent;

    public Article(String namedAnchor, boolean trustedContent) {
        _namedAnchor = namedAnchor;
        _trustedContent = trustedContent;
    }

    /**
     * The anchor to open the article at, given once: later calls return null.
     */
    public synchronized String getAndResetNamedAnchor() {
        String namedAnchor = _namedAnchor;
        _namedAnchor = null;
        return namedAnchor;
    }

    /**
     * Trusted content may use the app's JavaScript APIs.
     */
    public boolean isTrustedContent() {
        return _trustedContent;
    }
}
