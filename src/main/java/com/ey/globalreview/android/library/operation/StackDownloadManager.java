package com.ey.globalreview.android.library.operation;

import com.ey.globalreview.android.MainApplication;

/**
 * The download manager of the app.
 */
public class StackDownloadManager implements DownloadManager {
    private final MainApplication _application;

    public StackDownloadManager(MainApplication application) {
        _application = application;
    }
}
