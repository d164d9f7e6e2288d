package com.ey.globalreview.android.library.operation;

import com.ey.globalreview.android.MainApplication;

/**
 * The download manager of the app.
 */
public class StackDownloadManager implements DownloadManager {
    public StackDownloadManager(MainApplication application) {
    }
}
