/*
 * Renders its asset once, synchronously in the constructor, and sets the resulting bitmap as the
 * image. The lifecycle delegate is created first, so the ready state can be set as soon as
 * rendering succeeds.
 */
package com.ey.globalreview.android.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ey.globalreview.android.content.delegates.ContentLifecycleDelegate;
import com.ey.globalreview.android.content.delegates.IContentLifecycle;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.foliomodel.Asset;
import com.ey.globalreview.android.signal.SignalFactory;

import java.io.IOException;

/**
 * Shows the bitmap its renderer makes of an asset; it is ready to display once it has it.
 */
@SuppressLint("ViewConstructor")
public class AssetView extends ImageView implements IContent {
    private final IContentLifecycle _lifecycleDelegate;

    public AssetView(Context context, Asset asset, RendererFactory.Renderer renderer, LoadPriority.ContentType contentType, SignalFactory signalFactory) {
        super(context);
        _lifecycleDelegate = new ContentLifecycleDelegate(this, contentType, signalFactory);
        try {
            setImageBitmap(renderer.render());
            // This line is reached only after a successful render, so the view never reports ready
            // without an image.
            _lifecycleDelegate.setReadyState(IContentLifecycle.ReadyState.READY_TO_DISPLAY);
        } catch (IOException e) {
            DpsLog.e(DpsLogCategory.FOLIO_VIEW, e, "Cannot render %s", asset.uri);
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
