package com.ey.globalreview.android.content;

import android.view.View;

import com.ey.globalreview.android.content.delegates.IContentLifecycle;

/**
 * A view of the reading view, with the lifecycle it goes through as it comes into view.
 */
public interface IContent {

    View getView();

    IContentLifecycle getLifecycleDelegate();
}
