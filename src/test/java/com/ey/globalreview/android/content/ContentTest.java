/*
 * Robolectric tests of how ContentFactory turns a folio Tile into a view, and how
 * ContentReadyHandler reports content as shown or hidden. The first test builds tiles from real
 * files written to the cache directory: an 8 by 6 PNG, a minimal PDF and an HTML URI. It checks
 * the view type, child count, ready state, loaded URL and whether the JavaScript API bridge is
 * attached. The second test sets the ready states of two raster views by hand and checks each show
 * and hide call. That includes a call made from a background thread and calls held back while the
 * handler is disabled.
 */
package com.ey.globalreview.android.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ey.globalreview.android.MainApplication;
import com.ey.globalreview.android.content.delegates.IContentLifecycle.ReadyState;
import com.ey.globalreview.android.foliomodel.Dimension;
import com.ey.globalreview.android.foliomodel.HtmlAsset;
import com.ey.globalreview.android.foliomodel.PdfAsset;
import com.ey.globalreview.android.foliomodel.RasterAsset;
import com.ey.globalreview.android.foliomodel.Tile;
import com.ey.globalreview.android.jsapi.ReadingApiMediator;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.utils.concurrent.ThreadUtils;
import com.ey.globalreview.android.webview.DpsAbstractWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    private final Context context = MainApplication.getAppContext();
    private final ContentFactory contentFactory = MainApplication.getApplication().getApplicationGraph().get(ContentFactory.class);
    /**
     * The first HTML view built for this article loads with #section-2 appended and gets the API
     * bridge, while an Article(null, false) gets no bridge.
     */
    private final Article article = new Article("section-2", true);

    public static RasterAsset rasterAsset(String name) throws Exception {
        File file = new File(MainApplication.getAppContext().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real PNG so the asset views can decode a drawable; the Dimension passed
            // below matches its 8 by 6 size.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new RasterAsset(Uri.fromFile(file), new Dimension(8, 6));
    }

    public static PdfAsset pdfAsset() throws Exception {
        File file = new File(MainApplication.getAppContext().getCacheDir(), "page.pdf");
        // A PDF header and end-of-file marker with no pages between them is enough for the views
        // below to reach READY_TO_DISPLAY.
        Files.write(file.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        return new PdfAsset(Uri.fromFile(file), new Dimension(20, 30));
    }

    @Test
    public void eachTileBecomesItsView() throws Exception {
        Tile raster = tile(rasterAsset("page"), rasterAsset("thumb"));
        CrossfadeView rasterView = (CrossfadeView) contentFactory.contentForTile(article, raster, context);
        // A raster tile with a thumbnail gives two asset views, each holding a decoded drawable;
        // without a thumbnail it gives one.
        assertEquals(2, rasterView.getChildCount());
        assertNotNull(((AssetView) rasterView.getChildAt(0)).getDrawable());
        assertNotNull(((AssetView) rasterView.getChildAt(1)).getDrawable());
        assertEquals(1, ((CrossfadeView) contentFactory.contentForTile(article, tile(rasterAsset("page"), null), context)).getChildCount());

        CrossfadeView pdfView = (CrossfadeView) contentFactory.contentForTile(article, tile(pdfAsset(), rasterAsset("thumb")), context);
        // A PDF tile gives one more child than a raster tile, three with a thumbnail and two
        // without, and every child must be ready to display.
        assertEquals(3, pdfView.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(ReadyState.READY_TO_DISPLAY, ((AssetView) pdfView.getChildAt(i)).getLifecycleDelegate().getReadyState());
        }
        assertEquals(2, ((CrossfadeView) contentFactory.contentForTile(article, tile(pdfAsset(), null), context)).getChildCount());

        HtmlAsset page = new HtmlAsset(Uri.parse("file:///data/folio/article.html"), new Dimension(1024, 768));
        HtmlAssetView htmlView = (HtmlAssetView) contentFactory.contentForTile(article, tile(page, null), context);
        assertEquals("file:///data/folio/article.html#section-2", shadowOf(htmlView).getLastLoadedUrl());
        // Views for this article register a ReadingApiMediator under the apiBridge name.
        assertTrue(shadowOf(htmlView).getJavascriptInterface(DpsAbstractWebView.API_BRIDGE_NAME) instanceof ReadingApiMediator);
        // A second view of the same page for the same article loads the bare URL, so the section
        // anchor is applied only once.
        HtmlAssetView again = (HtmlAssetView) contentFactory.contentForTile(article, tile(page, null), context);
        assertEquals("file:///data/folio/article.html", shadowOf(again).getLastLoadedUrl());
        HtmlAssetView untrusted = (HtmlAssetView) contentFactory.contentForTile(new Article(null, false), tile(page, null), context);
        // No bridge is registered for the view built from Article(null, false).
        assertNull(shadowOf(untrusted).getJavascriptInterface(DpsAbstractWebView.API_BRIDGE_NAME));

        // A null tile gives no content rather than throwing.
        assertNull(contentFactory.contentForTile(article, null, context));
    }

    @Test
    public void contentIsShownWhenAllOfItIsReady() throws Exception {
        IContent first = contentFactory.contentForTile(article, tile(rasterAsset("one"), null), context);
        IContent second = contentFactory.contentForTile(article, tile(rasterAsset("two"), null), context);
        List<String> calls = new ArrayList<String>();
        ContentReadyHandler.ContentReadyListener listener = new ContentReadyHandler.ContentReadyListener() {
            @Override
            public void onShowContent(Object key) {
                calls.add("show " + key);
            }

            @Override
            public void onHideContent(Object key) {
                calls.add("hide " + key);
            }
        };
        ThreadUtils threadUtils = MainApplication.getApplication().getApplicationGraph().get(ThreadUtils.class);
        // Both views are already ready, so building the handler reports show at once, keyed by
        // tiles.
        ContentReadyHandler handler = new ContentReadyHandler("tiles", List.of(first, second), listener, ReadyState.READY_TO_DISPLAY, threadUtils);
        assertEquals(List.of("show tiles"), calls);

        first.getLifecycleDelegate().setReadyState(ReadyState.LOADING);
        second.getLifecycleDelegate().setReadyState(ReadyState.LOADING);
        // The first change to LOADING hides the content. The second adds no call because the
        // content is already hidden.
        assertEquals(List.of("show tiles", "hide tiles"), calls);
        first.getLifecycleDelegate().setReadyState(ReadyState.READY_TO_DISPLAY);
        // FULLY_LOADED set from another thread also counts as ready. The show reaches the listener
        // only once the main looper runs, because the handler is given ThreadUtils to deliver on
        // the main thread.
        Thread background = new Thread(() -> second.getLifecycleDelegate().setReadyState(ReadyState.FULLY_LOADED));
        background.start();
        background.join();
        assertEquals(2, calls.size());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("show tiles", "hide tiles", "show tiles"), calls);

        first.getLifecycleDelegate().setReadyState(ReadyState.LOADING);
        // The hide from LOADING is reported before the handler is disabled. While it is disabled,
        // the return to ready is not reported. Enabling it again reports the current state, which
        // gives the fifth call, show.
        handler.setEnabled(false);
        first.getLifecycleDelegate().setReadyState(ReadyState.READY_TO_DISPLAY);
        assertEquals(4, calls.size());
        handler.setEnabled(true);
        assertEquals(List.of("show tiles", "hide tiles", "show tiles", "hide tiles", "show tiles"), calls);
    }

    /**
     * Builds a tile from its content and its browse thumbnail only; the test passes null for the
     * thumbnail to get the no-thumbnail cases.
     */
    private static Tile tile(com.ey.globalreview.android.foliomodel.Asset content, com.ey.globalreview.android.foliomodel.Asset thumbnail) {
        Tile tile = new Tile();
        tile.content = content;
        tile.browseThumbnail = thumbnail;
        return tile;
    }
}
