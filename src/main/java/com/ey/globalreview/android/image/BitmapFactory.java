/*
 * Singleton holding only a static Resources field, which static injection fills rather than the
 * empty constructor.
 */
package com.ey.globalreview.android.image;

import android.content.res.Resources;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BitmapFactory {
    @Inject static Resources _resources;

    @Inject
    public BitmapFactory() {
    }
}
