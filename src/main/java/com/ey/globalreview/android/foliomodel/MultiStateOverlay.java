package com.ey.globalreview.android.foliomodel;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay that shows one of its states at a time, each state a group of overlays.
 */
public class MultiStateOverlay extends Overlay {
    public final List<State> states = new ArrayList<State>();

    public MultiStateOverlay(String id) {
        super(id);
    }

    public static class State {
        public final String id;
        public final List<Overlay> overlays = new ArrayList<Overlay>();

        public State(String id) {
            this.id = id;
        }
    }
}
