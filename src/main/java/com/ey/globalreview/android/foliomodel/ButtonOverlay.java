package com.ey.globalreview.android.foliomodel;

import java.util.ArrayList;
import java.util.List;

/**
 * A button, drawn with its normal and pressed ("down") images, whose bindings say what it does.
 */
public class ButtonOverlay extends Overlay {
    public final List<OnEventOverlayBinding> bindings = new ArrayList<OnEventOverlayBinding>();
    public Asset portraitNormalAsset;
    public Asset landscapeNormalAsset;
    public Asset portraitDownAsset;
    public Asset landscapeDownAsset;

    public ButtonOverlay(String id) {
        super(id);
    }
}
