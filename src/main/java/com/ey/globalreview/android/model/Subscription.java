package com.ey.globalreview.android.model;

import com.ey.globalreview.android.signal.SignalFactory;

import javax.inject.Inject;

/**
 * The graph fills its static _signalFactory when statics are injected.
 */
public class Subscription {
    @Inject static SignalFactory _signalFactory;
}
