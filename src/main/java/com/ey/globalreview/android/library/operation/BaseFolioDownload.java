package com.ey.globalreview.android.library.operation;

import javax.inject.Inject;

/**
 * An operation that downloads a folio's content. While it runs it is the folio's state-changing
 * operation.
 */
public abstract class BaseFolioDownload extends Operation<Void> {
    @Inject static DownloadManager _downloadManager;

    protected BaseFolioDownload() {
        super(true);
    }
}
