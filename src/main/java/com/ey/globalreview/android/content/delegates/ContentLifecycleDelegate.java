/*
 * Tracks, for one content view, how near it is to the visible window, whether it has focus, and
 * how ready it is. It notifies registered handlers each time the ready state changes. Container
 * views such as the crossfade stacks register on their layers' delegates and combine the layers'
 * states with readiestOf. Visibility blockers are a set of tokens: the view turns invisible when
 * any token is added and visible again only when the last one is removed.
 */
package com.ey.globalreview.android.content.delegates;

import android.view.View;

import com.ey.globalreview.android.content.IContent;
import com.ey.globalreview.android.content.LoadPriority;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.folioview.controller.WindowLocation;
import com.ey.globalreview.android.signal.Signal;
import com.ey.globalreview.android.signal.SignalFactory;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps a content view's lifecycle state, focus and ready state. While any visibility blocker is
 * held the view is invisible.
 */
public class ContentLifecycleDelegate implements IContentLifecycle {
    protected final IContent _content;
    protected final LoadPriority.ContentType _contentType;
    /**
     * Starts OUT_OF_RANGE and unfocused. The on-callbacks below simply overwrite these fields,
     * with no check on the order of transitions.
     */
    protected volatile LifecycleState _state = LifecycleState.OUT_OF_RANGE;
    protected volatile boolean _isFocused = false;
    /**
     * Being a set, it holds a token once, so adding the same token twice needs only one removal to
     * clear it.
     */
    protected final Set<Object> _visibilityBlockers = Collections.synchronizedSet(new HashSet<Object>());

    private volatile ReadyState _readyState = ReadyState.NOT_LOADED;
    private final SignalFactory.SignalImpl<IContent> _readyToDisplaySignal;

    public ContentLifecycleDelegate(IContent content, LoadPriority.ContentType contentType, SignalFactory signalFactory) {
        _content = content;
        _contentType = contentType;
        _readyToDisplaySignal = signalFactory.createSignal();
    }

    /**
     * The ready state of the readiest of the contents, NOT_LOADED for none.
     */
    public static ReadyState readiestOf(Iterable<? extends IContent> contents) {
        ReadyState readyState = ReadyState.NOT_LOADED;
        for (IContent content : contents) {
            // Compares by enum order. For example, layers at LOADING and READY_TO_DISPLAY give
            // READY_TO_DISPLAY, and an empty iterable gives NOT_LOADED.
            if (content.getLifecycleDelegate().getReadyState().compareTo(readyState) > 0) {
                readyState = content.getLifecycleDelegate().getReadyState();
            }
        }
        return readyState;
    }

    @Override
    public ReadyState getReadyState() {
        return _readyState;
    }

    @Override
    public void setReadyState(ReadyState readyState) {
        // Handlers run only on a real change, so setting the same state twice notifies once. Every
        // change is dispatched, including moves back to LOADING or NOT_LOADED.
        if (_readyState != readyState) {
            _readyState = readyState;
            _readyToDisplaySignal.dispatch(_content);
        }
    }

    @Override
    public void addReadyToDisplayHandler(Signal.Handler<IContent> handler) {
        _readyToDisplaySignal.add(handler);
    }

    @Override
    public void removeReadyToDisplayHandler(Signal.Handler<IContent> handler) {
        _readyToDisplaySignal.remove(handler);
    }

    @Override
    public void onInView() {
        _state = LifecycleState.IN_VIEW;
    }

    @Override
    public void onNear(int xOffset, WindowLocation location) {
        _state = LifecycleState.NEAR;
        DpsLog.v(DpsLogCategory.FOLIO_VIEW, "%s %s is near, %d px %s", _contentType, _content.getClass().getSimpleName(), xOffset, location);
    }

    @Override
    public void onFar(int xOffset, WindowLocation location) {
        _state = LifecycleState.FAR;
        DpsLog.v(DpsLogCategory.FOLIO_VIEW, "%s %s is far, %d px %s", _contentType, _content.getClass().getSimpleName(), xOffset, location);
    }

    @Override
    public void onExitFar() {
        _state = LifecycleState.OUT_OF_RANGE;
    }

    @Override
    public void onFocus() {
        _isFocused = true;
    }

    @Override
    public void onUnfocus() {
        _isFocused = false;
    }

    @Override
    public void addVisibilityBlocker(Object visibilityBlocker) {
        _visibilityBlockers.add(visibilityBlocker);
        // Hides the view on every add, even if it is already hidden.
        _content.getView().setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean removeVisibilityBlocker(Object visibilityBlocker) {
        boolean removed = _visibilityBlockers.remove(visibilityBlocker);
        // Visibility returns only when this call removed a held token and no tokens remain.
        // Removing an unknown token returns false and leaves the view as it is.
        if (removed && _visibilityBlockers.isEmpty()) {
            _content.getView().setVisibility(View.VISIBLE);
        }
        return removed;
    }
}
