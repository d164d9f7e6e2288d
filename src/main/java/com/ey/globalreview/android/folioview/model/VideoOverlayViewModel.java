package com.ey.globalreview.android.folioview.model;

import com.ey.globalreview.android.foliomodel.VideoOverlay;
import com.ey.globalreview.android.model.Article;

/**
 * A video overlay as the reading view shows it.
 */
public class VideoOverlayViewModel {
    private final Article _article;
    private final VideoOverlay _overlay;

    public VideoOverlayViewModel(Article article, VideoOverlay overlay) {
        _article = article;
        _overlay = overlay;
    }

    public Article getArticle() {
        return _article;
    }

    public VideoOverlay getOverlay() {
        return _overlay;
    }
}
