package com.ey.globalreview.android.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ey.globalreview.android.content.delegates.ContentLifecycleDelegate;
import com.ey.globalreview.android.content.delegates.IContentLifecycle;
import com.ey.globalreview.android.signal.SignalFactory;

/**
 * A tile's layers, stacked: background, foreground and viewport, each only when given.
 */
@SuppressLint("ViewConstructor")
public class CrossfadeView extends FrameLayout implements IContent {
    private final IContentLifecycle _lifecycleDelegate;
    private final int _crossfadeDuration;

    /**
     * @param crossfadeDuration the fade between layers in milliseconds, or -1 for the default
     */
    public CrossfadeView(Context context, LoadPriority.ContentType contentType, IContent background, IContent foreground,
            IContent viewport, SignalFactory signalFactory, int crossfadeDuration) {
        super(context);
        _lifecycleDelegate = new ContentLifecycleDelegate(this, contentType, signalFactory);
        _crossfadeDuration = crossfadeDuration;
        for (IContent layer : new IContent[] { background, foreground, viewport }) {
            if (layer != null) {
                addView(layer.getView());
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public IContentLifecycle getLifecycleDelegate() {
        return _lifecycleDelegate;
    }
}
