package com.ey.globalreview.android.library.operation;

/**
 * Queues the app's downloads.
 */
public interface DownloadManager {
}
