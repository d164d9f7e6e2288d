/*
 * A singleton that the graph builds through its empty injectable constructor; it has no other
 * members.
 */
package com.ey.globalreview.android.utils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaUtils {

    @Inject
    public MediaUtils() {
    }
}
