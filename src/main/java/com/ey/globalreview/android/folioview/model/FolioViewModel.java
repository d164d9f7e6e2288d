package com.ey.globalreview.android.folioview.model;

import com.ey.globalreview.android.foliomodel.Overlay;
import com.ey.globalreview.android.foliomodel.VideoOverlay;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.model.Folio;
import com.ey.globalreview.android.signal.ChangeSignalMessage;
import com.ey.globalreview.android.signal.Signal;
import com.ey.globalreview.android.signal.SignalFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The state of the reading view: the folio being read, and the view models of its overlays.
 */
@Singleton
public class FolioViewModel {
    private final SignalFactory.SignalImpl<ChangeSignalMessage<Folio>> _currentFolioChangedSignal;
    private final Map<Overlay, Object> _overlayModels = new HashMap<Overlay, Object>();
    private Folio _currentFolio;

    @Inject
    public FolioViewModel(SignalFactory signalFactory) {
        _currentFolioChangedSignal = signalFactory.createSignal();
    }

    public Folio getCurrentFolio() {
        return _currentFolio;
    }

    /**
     * Dispatches the old and new folio when the folio changes.
     */
    public void setCurrentFolio(Folio folio) {
        Folio oldFolio = _currentFolio;
        if (oldFolio != folio) {
            _currentFolio = folio;
            _currentFolioChangedSignal.dispatch(new ChangeSignalMessage<Folio>(oldFolio, folio));
        }
    }

    public Signal<ChangeSignalMessage<Folio>> getCurrentFolioChangedSignal() {
        return _currentFolioChangedSignal;
    }

    /**
     * The view model of an overlay of the article, made on first request and kept: a
     * VideoOverlayViewModel for a video overlay. Other overlays have none.
     */
    public synchronized Object getOverlay(Overlay overlay, Article article) {
        Object model = _overlayModels.get(overlay);
        if (model == null && overlay instanceof VideoOverlay) {
            model = new VideoOverlayViewModel((VideoOverlay) overlay);
            _overlayModels.put(overlay, model);
        }
        return model;
    }
}
