/*
 * Turns a tile's content asset into a view that can be shown, picking a builder by the asset's
 * runtime type. A raster asset becomes a CrossfadeView with a foreground layer and an optional
 * thumbnail background. A PDF asset gets the same two layers plus a viewport layer. An HTML asset
 * becomes an HtmlAssetView. Renderers come from the injected RendererFactory, and every view built
 * here receives the injected SignalFactory. Because the dependencies are fields set after
 * construction, contentForTile only works on an instance that Dagger has injected.
 */
package com.ey.globalreview.android.content;

import android.content.Context;

import com.ey.globalreview.android.content.LoadPriority.ContentType;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.foliomodel.HtmlAsset;
import com.ey.globalreview.android.foliomodel.PdfAsset;
import com.ey.globalreview.android.foliomodel.RasterAsset;
import com.ey.globalreview.android.foliomodel.Tile;
import com.ey.globalreview.android.folioview.controller.FolioViewUtils;
import com.ey.globalreview.android.folioview.model.FolioViewModel;
import com.ey.globalreview.android.image.BitmapFactory;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.pdf.PdfManager;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.utils.ActivityLifecycleService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Dagger keeps one shared instance of this class per object graph.
 */
@Singleton
public class ContentFactory
{
    /**
     * The constructor is empty because every dependency arrives through the injected fields below.
     */
    @Inject
    public ContentFactory()
    {

    }

    //-----------------------------------------------------
    // Public Methods
    //-----------------------------------------------------

    public IContent contentForTile(Article article, Tile tile, Context context)
    {
        // Stays null when the tile is null or when its content is none of the three asset types;
        // instanceof is false for a null content.
        IContent content = null;
        if (tile != null)
        {
            // The thumbnail is used only when it is a RasterAsset. Any other type, or null, gives
            // null here, and then no background layer is built.
            RasterAsset browseThumbnail = tile.browseThumbnail instanceof RasterAsset ? (RasterAsset)tile.browseThumbnail : null;

            if (tile.content instanceof RasterAsset)
            {
                content = contentForRasterAsset(article, (RasterAsset)tile.content, browseThumbnail, context);
            }
            else if (tile.content instanceof PdfAsset)
            {
                content = contentForPdfAsset(article, (PdfAsset)tile.content, browseThumbnail, context);
            }
            else if (tile.content instanceof HtmlAsset)
            {
                content = contentForHtmlAsset(article, (HtmlAsset)tile.content, browseThumbnail, context);
            }
        }

        return content;
    }


    //-----------------------------------------------------
    // Private Methods
    //-----------------------------------------------------

    private CrossfadeView contentForRasterAsset(Article article, RasterAsset asset, RasterAsset browseThumbnail, Context context)
    {
        // With a null thumbnail, the background view passed to CrossfadeView is null and only the
        // foreground is drawn.
        AssetView backgroundView = browseThumbnail == null
                ? null
                : new AssetView(context, browseThumbnail, _rendererFactory.rendererForAsset(article, browseThumbnail), ContentType.TILE_BACKGROUND, _signalFactory);
        AssetView foregroundView = new AssetView(context, asset, _rendererFactory.rendererForAsset(article, asset), ContentType.TILE_FOREGROUND, _signalFactory);

        // The third view slot is null because a raster tile has no viewport layer, unlike the PDF
        // case below.
        return new CrossfadeView(
                context,
                ContentType.TILE_BACKGROUND,
                backgroundView,
                foregroundView,
                null,
                _signalFactory,
                -1);
    }

    private CrossfadeView contentForPdfAsset(Article article, PdfAsset asset, RasterAsset browseThumbnail, Context context)
    {
        // The thumbnail URI is logged only when a thumbnail exists, so a PDF tile without one logs
        // null for it.
        DpsLog.d(DpsLogCategory.FOLIO_VIEW, "%s -- %s", asset.uri.toString(), browseThumbnail == null ? null : browseThumbnail.uri.toString());
        AssetView backgroundView = browseThumbnail == null
                ? null
                : new AssetView(context, browseThumbnail, _rendererFactory.rendererForAsset(article, browseThumbnail), ContentType.TILE_BACKGROUND, _signalFactory);
        // The foreground and viewport layers render the same PDF asset. Their renderer requests
        // differ only in the last flag: false here, true for the viewport.
        AssetView foregroundView = new AssetView(context, asset, _rendererFactory.rendererForPdfAsset(article, asset, false, false), ContentType.TILE_FOREGROUND, _signalFactory);
        AssetView viewportView = new AssetView(context, asset, _rendererFactory.rendererForPdfAsset(article, asset, false, true), ContentType.TILE_VIEWPORT, _signalFactory);

        return new CrossfadeView(
                context,
                ContentType.TILE_BACKGROUND,
                backgroundView,
                foregroundView,
                viewportView,
                _signalFactory,
                -1);
    }

    private IContent contentForHtmlAsset(Article article, HtmlAsset asset, RasterAsset browseThumbnail, Context context)
    {
        DpsLog.v(DpsLogCategory.HTML, "contentForHtmlAsset");
        // HTML content gets no renderer from RendererFactory. It takes the article's named anchor
        // and trust flag, plus the lifecycle service, which only this path uses.
        return new HtmlAssetView(context, asset, ContentType.TILE_FOREGROUND, article.getAndResetNamedAnchor(), article.isTrustedContent(), _signalFactory, _activityLifecycleService);
    }


    //-----------------------------------------------------
    // Injected Fields
    //-----------------------------------------------------

    @Inject RendererFactory _rendererFactory;
    @Inject FolioViewUtils _folioViewUtils;
    @Inject BitmapFactory _bitmapFactory;
    @Inject PdfManager _pdfManager;
    @Inject FolioViewModel _folioViewModel;
    /**
     * This one SignalFactory instance goes into every view built by this class.
     */
    @Inject SignalFactory _signalFactory;
    @Inject ActivityLifecycleService _activityLifecycleService;
}
