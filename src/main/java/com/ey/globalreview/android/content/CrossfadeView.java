package com.ey.globalreview.android.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ey.globalreview.android.content.delegates.ContentLifecycleDelegate;
import com.ey.globalreview.android.content.delegates.IContentLifecycle;
import com.ey.globalreview.android.signal.Signal;
import com.ey.globalreview.android.signal.SignalFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A tile's layers, stacked: background, foreground and viewport, each only when given. It is as
 * ready as its readiest layer, since that one can be shown.
 */
@SuppressLint("ViewConstructor")
public class CrossfadeView extends FrameLayout implements IContent, Signal.Handler<IContent> {
    private final List<IContent> _layers = new ArrayList<IContent>();
    private final IContentLifecycle _lifecycleDelegate;

    /**
     * @param crossfadeDuration the fade between layers in milliseconds, or -1 for the default
     */
    public CrossfadeView(Context context, LoadPriority.ContentType contentType, IContent background, IContent foreground,
            IContent viewport, SignalFactory signalFactory, int crossfadeDuration) {
        super(context);
        _lifecycleDelegate = new ContentLifecycleDelegate(this, contentType, signalFactory);
        for (IContent layer : new IContent[] { background, foreground, viewport }) {
            if (layer != null) {
                addView(layer.getView());
                _layers.add(layer);
                layer.getLifecycleDelegate().addReadyToDisplayHandler(this);
            }
        }
        onDispatch(null);
    }

    @Override
    public void onDispatch(IContent layer) {
        _lifecycleDelegate.setReadyState(ContentLifecycleDelegate.readiestOf(_layers));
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
