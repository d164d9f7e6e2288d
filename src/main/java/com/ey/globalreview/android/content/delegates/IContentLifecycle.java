package com.ey.globalreview.android.content.delegates;

import com.ey.globalreview.android.content.IContent;
import com.ey.globalreview.android.folioview.controller.WindowLocation;
import com.ey.globalreview.android.signal.Signal;

/**
 * The lifecycle of a content view: how ready it is to display, and where it is from the view.
 */
public interface IContentLifecycle {

    /**
     * How ready content is, from least to most ready: code compares the ordinals.
     */
    enum ReadyState {
        NOT_LOADED,
        LOADING,
        READY_TO_DISPLAY,
        FULLY_LOADED
    }

    /**
     * Where content is from the view, from farthest to in view.
     */
    enum LifecycleState {
        OUT_OF_RANGE,
        FAR,
        NEAR,
        IN_VIEW
    }

    ReadyState getReadyState();

    /**
     * Dispatches the content to the ready-to-display handlers when the state changes.
     */
    void setReadyState(ReadyState readyState);

    void addReadyToDisplayHandler(Signal.Handler<IContent> handler);

    void removeReadyToDisplayHandler(Signal.Handler<IContent> handler);

    void onInView();

    void onNear(int xOffset, WindowLocation location);

    void onFar(int xOffset, WindowLocation location);

    void onExitFar();

    void onFocus();

    void onUnfocus();

    void addVisibilityBlocker(Object visibilityBlocker);

    boolean removeVisibilityBlocker(Object visibilityBlocker);
}
