/*
 * Singleton whose only state is a static Resources field, filled by static injection rather than
 * by its empty constructor.
 */
package com.ey.globalreview.android.folioview.controller;

import android.content.res.Resources;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FolioViewUtils {
    @Inject static Resources _resources;

    @Inject
    public FolioViewUtils() {
    }
}
