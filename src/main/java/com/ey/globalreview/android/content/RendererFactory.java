package com.ey.globalreview.android.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ey.globalreview.android.foliomodel.Asset;
import com.ey.globalreview.android.foliomodel.PdfAsset;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.pdf.MuPdfLibrary;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the renderer that turns an asset into the bitmap its view shows.
 */
@Singleton
public class RendererFactory {

    @Inject
    public RendererFactory() {
    }

    /**
     * A raster asset is decoded from its file; a PDF asset is rendered as a page.
     */
    public Renderer rendererForAsset(Article article, final Asset asset) {
        if (asset instanceof PdfAsset) {
            return rendererForPdfAsset(article, (PdfAsset) asset, false, false);
        }
        return new Renderer() {
            @Override
            public Bitmap render() throws IOException {
                Bitmap bitmap = BitmapFactory.decodeFile(asset.uri.getPath());
                if (bitmap == null) {
                    throw new IOException("Cannot decode " + asset.uri);
                }
                return bitmap;
            }
        };
    }

    /**
     * @param isOverlay an overlay's page keeps a transparent background
     * @param isViewport the renderer is for the viewport layer, drawn over the whole page
     */
    public Renderer rendererForPdfAsset(Article article, final PdfAsset asset, final boolean isOverlay, boolean isViewport) {
        return new Renderer() {
            @Override
            public Bitmap render() throws IOException {
                return MuPdfLibrary.renderPage(asset.uri.getPath(), asset.size.width, asset.size.height, isOverlay);
            }
        };
    }

    public interface Renderer {
        Bitmap render() throws IOException;
    }
}
