/*
 * Holds two nested static classes, neither of which has members.
 */
package com.ey.globalreview.android.content.overlays.binding;

public class OverlayActionTasks {

    public static class OpenLinkActionTask {
    }

    public static class ParallelActionTask {
    }
}
