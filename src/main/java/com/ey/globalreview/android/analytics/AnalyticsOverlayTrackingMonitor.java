/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.ey.globalreview.android.analytics;

public class AnalyticsOverlayTrackingMonitor {
}
