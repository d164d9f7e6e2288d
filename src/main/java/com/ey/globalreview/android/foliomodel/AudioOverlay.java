package com.ey.globalreview.android.foliomodel;

public class AudioOverlay extends Overlay {
    public boolean autoStart;
    /** Milliseconds from coming into view to the auto start. */
    public int autoStartDelay;

    public AudioOverlay(String id) {
        super(id);
    }
}
