package com.ey.globalreview.android.foliomodel;

/**
 * Binds an action to an event of an overlay.
 */
public class OnEventOverlayBinding {
    public final Type type;
    public OpenLinkAction action;

    public OnEventOverlayBinding(Type type) {
        this.type = type;
    }

    public enum Type {
        CLICK
    }
}
