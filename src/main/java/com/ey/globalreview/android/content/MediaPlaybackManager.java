/*
 * Injectable singleton holding no state; the object graph shares one instance.
 */
package com.ey.globalreview.android.content;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaPlaybackManager {

    @Inject
    public MediaPlaybackManager() {
    }
}
