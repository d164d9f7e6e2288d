package com.ey.globalreview.android.library.operation;

import javax.inject.Inject;

/**
 * The graph fills its static _downloadManager when statics are injected.
 */
public class FolioArchive {
    @Inject static DownloadManager _downloadManager;
}
