/*
 * Supplies the application-wide objects for dependency injection: the running MainApplication
 * under several types, its resources and object graph, and shared services such as the database
 * helper, download manager, connectivity service, authentication provider, image loader and
 * scheduled executor. The @Module annotation lists the classes the graph may members-inject and
 * those whose static fields it fills. Most providers read the MainApplication stored at
 * construction. Providers marked @Singleton run at most once per graph, so their results are
 * shared by every injection. Several providers call back into the application's graph to inject or
 * look up objects, so that graph must already be reachable from the application when they run.
 */
package com.ey.globalreview.android;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.adobe.dps.sdk.ViewerSdkService;
import com.adobe.reader.ARApp;
import com.ey.globalreview.android.analytics.AnalyticsAppStartCloseMonitor;
import com.ey.globalreview.android.analytics.AnalyticsFolioController;
import com.ey.globalreview.android.analytics.AnalyticsOverlayTrackingMonitor;
import com.ey.globalreview.android.analytics.OmnitureTracker;
import com.ey.globalreview.android.analytics.TrackerService;
import com.ey.globalreview.android.analytics.TrackerServiceUtils;
import com.ey.globalreview.android.analytics.overlays.OverlayStartTracker;
import com.ey.globalreview.android.analytics.overlays.OverlayTracker;
import com.ey.globalreview.android.analytics.overlays.VideoOverlayTracker;
import com.ey.globalreview.android.auth.AuthProgressDialogFactory;
import com.ey.globalreview.android.auth.AuthenticationFragment;
import com.ey.globalreview.android.auth.AuthenticationHandler;
import com.ey.globalreview.android.auth.AuthenticationHandlerFactory;
import com.ey.globalreview.android.auth.AuthenticationProvider;
import com.ey.globalreview.android.configuration.SettingsService;
import com.ey.globalreview.android.content.AssetView;
import com.ey.globalreview.android.content.ContentFactory;
import com.ey.globalreview.android.content.CrossfadeView;
import com.ey.globalreview.android.content.HtmlAssetView;
import com.ey.globalreview.android.content.MediaPlaybackManager;
import com.ey.globalreview.android.content.MemoryManager;
import com.ey.globalreview.android.content.RendererFactory;
import com.ey.globalreview.android.content.delegates.ContentLifecycleDelegateFactory;
import com.ey.globalreview.android.content.overlays.AnimatorSetFactory;
import com.ey.globalreview.android.content.overlays.BackgroundAudioService;
import com.ey.globalreview.android.content.overlays.ButtonOverlayView;
import com.ey.globalreview.android.content.overlays.CrossfadeOverlayView;
import com.ey.globalreview.android.content.overlays.CustomVideoControls;
import com.ey.globalreview.android.content.overlays.CustomVideoView;
import com.ey.globalreview.android.content.overlays.FullscreenCustomVideoControls;
import com.ey.globalreview.android.content.overlays.FullscreenVideoActivity;
import com.ey.globalreview.android.content.overlays.ImageOverlayView;
import com.ey.globalreview.android.content.overlays.ImagePanOverlayView;
import com.ey.globalreview.android.content.overlays.ImageSequenceOverlayView;
import com.ey.globalreview.android.content.overlays.MultiStateOverlayView;
import com.ey.globalreview.android.content.overlays.OverlayFactory;
import com.ey.globalreview.android.content.overlays.ScrollableFrameOverlayView;
import com.ey.globalreview.android.content.overlays.SlideshowAnimator;
import com.ey.globalreview.android.content.overlays.VideoOverlayView;
import com.ey.globalreview.android.content.overlays.binding.OverlayActionTasks;
import com.ey.globalreview.android.content.overlays.binding.OverlayBindingActionService;
import com.ey.globalreview.android.content.overlays.web.WebOverlayView;
import com.ey.globalreview.android.distribution.DistributionService;
import com.ey.globalreview.android.entitlement.DirectEntitlementParser;
import com.ey.globalreview.android.entitlement.DirectEntitlementService;
import com.ey.globalreview.android.entitlement.EntitlementService;
import com.ey.globalreview.android.entitlement.EntitlementXmlParser;
import com.ey.globalreview.android.foliomodel.parser.FolioXmlReader;
import com.ey.globalreview.android.folioview.FolioActivity;
import com.ey.globalreview.android.folioview.controller.ArticleContentViewController;
import com.ey.globalreview.android.folioview.controller.ArticleViewController;
import com.ey.globalreview.android.folioview.controller.FolioViewController;
import com.ey.globalreview.android.folioview.controller.FolioViewUtils;
import com.ey.globalreview.android.folioview.controller.NavigationController;
import com.ey.globalreview.android.folioview.controller.ViewControllerFactory;
import com.ey.globalreview.android.folioview.model.ContentViewModel;
import com.ey.globalreview.android.folioview.model.FolioViewModel;
import com.ey.globalreview.android.folioview.model.VideoOverlayViewModel;
import com.ey.globalreview.android.folioview.toc.TocListAdapter;
import com.ey.globalreview.android.folioview.toc.TocListItemView;
import com.ey.globalreview.android.folioview.toc.TocListView;
import com.ey.globalreview.android.folioview.view.ArticleInfoView;
import com.ey.globalreview.android.folioview.view.ScrollView2D;
import com.ey.globalreview.android.image.BitmapFactory;
import com.ey.globalreview.android.image.BitmapPool;
import com.ey.globalreview.android.jsapi.AnalyticsApi;
import com.ey.globalreview.android.jsapi.ConfigurationApi;
import com.ey.globalreview.android.jsapi.DeviceApi;
import com.ey.globalreview.android.jsapi.DialogApi;
import com.ey.globalreview.android.jsapi.FolioDataApi;
import com.ey.globalreview.android.jsapi.JsApiMediator;
import com.ey.globalreview.android.jsapi.LibraryApi;
import com.ey.globalreview.android.jsapi.LibraryApiMediator;
import com.ey.globalreview.android.jsapi.ReadingApi;
import com.ey.globalreview.android.jsapi.ReadingApiMediator;
import com.ey.globalreview.android.jsapi.SettingsApi;
import com.ey.globalreview.android.jsapi.TransactionApi;
import com.ey.globalreview.android.library.CoverGridView;
import com.ey.globalreview.android.library.CoverView;
import com.ey.globalreview.android.library.EntitlementBannerView;
import com.ey.globalreview.android.library.FolioOpenController;
import com.ey.globalreview.android.library.HtmlLibraryView;
import com.ey.globalreview.android.library.PreviewCachingStrategyFactory;
import com.ey.globalreview.android.library.model.LibraryModel;
import com.ey.globalreview.android.library.model.LibraryViewModel;
import com.ey.globalreview.android.library.operation.ArticleParse;
import com.ey.globalreview.android.library.operation.BaseFolioDownload;
import com.ey.globalreview.android.library.operation.BaseSectionDownload;
import com.ey.globalreview.android.library.operation.DownloadManager;
import com.ey.globalreview.android.library.operation.FolioArchive;
import com.ey.globalreview.android.library.operation.FolioDownload;
import com.ey.globalreview.android.library.operation.FolioParse;
import com.ey.globalreview.android.library.operation.FolioPurchase;
import com.ey.globalreview.android.library.operation.FolioUpdate;
import com.ey.globalreview.android.library.operation.GetFolioInfo;
import com.ey.globalreview.android.library.operation.LibraryUpdate;
import com.ey.globalreview.android.library.operation.LoadPreview;
import com.ey.globalreview.android.library.operation.OperationFactory;
import com.ey.globalreview.android.library.operation.OperationManager;
import com.ey.globalreview.android.library.operation.PartDownload;
import com.ey.globalreview.android.library.operation.PersistenceUtils;
import com.ey.globalreview.android.library.operation.RegisterReceipt;
import com.ey.globalreview.android.library.operation.SectionDownload;
import com.ey.globalreview.android.library.operation.SectionUpdate;
import com.ey.globalreview.android.library.operation.SignIn;
import com.ey.globalreview.android.library.operation.SignOut;
import com.ey.globalreview.android.library.operation.StackDownloadManager;
import com.ey.globalreview.android.library.operation.Subscribe;
import com.ey.globalreview.android.library.operation.ViewFolio;
import com.ey.globalreview.android.library.preview.FolioPreviewProvider;
import com.ey.globalreview.android.library.preview.FolioPreviewProviderDependencyFactory;
import com.ey.globalreview.android.library.settings.SettingsActivity;
import com.ey.globalreview.android.library.settings.SettingsFragment;
import com.ey.globalreview.android.library.settings.StorageSelectorFragment;
import com.ey.globalreview.android.logging.LoggingService;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.model.Folio;
import com.ey.globalreview.android.model.FolioFactory;
import com.ey.globalreview.android.model.OtherFolioPart;
import com.ey.globalreview.android.model.Section;
import com.ey.globalreview.android.model.Subscription;
import com.ey.globalreview.android.net.HttpUrlConnectionFactory;
import com.ey.globalreview.android.pdf.MuPdfLibrary;
import com.ey.globalreview.android.pdf.PdfManager;
import com.ey.globalreview.android.persistence.ApplicationOpenHelper;
import com.ey.globalreview.android.persistence.ModelObjectCache;
import com.ey.globalreview.android.persistence.PersistenceManager;
import com.ey.globalreview.android.persistence.UpgradeHelper;
import com.ey.globalreview.android.placeholder.SdcardBrowserActivity;
import com.ey.globalreview.android.purchasing.PurchasingServiceFactory;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.signal.collection.SignalingArrayList;
import com.ey.globalreview.android.signal.collection.SignalingHashMap;
import com.ey.globalreview.android.utils.ActivityLifecycleService;
import com.ey.globalreview.android.utils.AlertUtils;
import com.ey.globalreview.android.utils.BitmapUtils;
import com.ey.globalreview.android.utils.DeviceUtils;
import com.ey.globalreview.android.utils.ExternalIntentHandler;
import com.ey.globalreview.android.utils.FileUtils;
import com.ey.globalreview.android.utils.FolioDescriptorUtils;
import com.ey.globalreview.android.utils.HttpUtils;
import com.ey.globalreview.android.utils.JsonUtils;
import com.ey.globalreview.android.utils.MediaUtils;
import com.ey.globalreview.android.utils.NetworkUtils;
import com.ey.globalreview.android.utils.NotificationHelper;
import com.ey.globalreview.android.utils.PreferencesService;
import com.ey.globalreview.android.utils.RenditionUtils;
import com.ey.globalreview.android.utils.SharedPreferencesFactory;
import com.ey.globalreview.android.utils.StorageLocation;
import com.ey.globalreview.android.utils.StorageLocationFactory;
import com.ey.globalreview.android.utils.concurrent.BackgroundExecutor;
import com.ey.globalreview.android.utils.concurrent.ThreadUtils;
import com.ey.globalreview.android.utils.factories.ScrollerFactory;
import com.ey.globalreview.android.utils.factories.StreamFactory;
import com.ey.globalreview.android.utils.factories.ViewFactory;
import com.ey.globalreview.android.web.WebViewUtils;
import com.ey.globalreview.android.webview.DpsAbstractWebView;
import com.ey.globalreview.android.webview.DpsWebViewClient;
import com.ey.globalreview.android.webview.DpsWebViewGestureListener;
import com.ey.globalreview.android.webview.DpsWebViewJavascriptInterface;
import com.ey.globalreview.android.webview.InAppBrowserFragment;
import com.ey.globalreview.android.webview.JavascriptEventToViewerGesture;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import dagger.Module;
import dagger.ObjectGraph;
import dagger.Provides;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Singleton;

/**
 * library = true keeps unused bindings from being errors; injects lists every class the graph may
 * field-inject, and staticInjections the classes whose static fields it fills. The adapter class
 * in this package repeats these lists as key strings and classes, so a change here needs the same
 * change there.
 */
@Module(
	library = true,
	injects = {
	ActivityLifecycleService.class, AlertUtils.class, AnalyticsAppStartCloseMonitor.class,
			AnalyticsApi.class, AnalyticsFolioController.class, AnalyticsOverlayTrackingMonitor.class,
			ApplicationOpenHelper.class, Article.class, ArticleContentViewController.class, ArticleInfoView.class,
			ArticleParse.class, ArticleViewController.class, AssetView.class, AuthenticationFragment.class,
			AuthenticationHandler.class, AuthenticationHandlerFactory.class, AuthProgressDialogFactory.class,
			BackgroundAudioService.class, BackgroundExecutor.class, BitmapFactory.class, BitmapPool.class,
			BitmapUtils.class, ButtonOverlayView.class, SettingsService.class, ContentFactory.class,
			ContentLifecycleDelegateFactory.class, ContentViewModel.class, CoverGridView.class, CoverView.class,
			CrossfadeOverlayView.class, CrossfadeView.class, CustomVideoControls.class, CustomVideoView.class,
			DeviceApi.class, ConfigurationApi.class, DeviceUtils.class, DialogApi.class, DirectEntitlementParser.class,
			DirectEntitlementService.class, DistributionService.class, DpsAbstractWebView.class, DpsWebViewClient.class,
			DpsWebViewGestureListener.class, DpsWebViewJavascriptInterface.class, EntitlementBannerView.class,
			EntitlementService.class, EntitlementXmlParser.class, ExternalIntentHandler.class, FileUtils.class, Folio.class,
			FolioActivity.class, FolioArchive.class, FolioDescriptorUtils.class, FolioFactory.class, FolioDataApi.class,
			FolioDownload.class, FolioOpenController.class, FolioParse.class, FolioPreviewProvider.class,
			FolioPreviewProviderDependencyFactory.class, FolioPurchase.class, FolioUpdate.class, FolioViewController.class,
			FolioViewModel.class, FolioViewUtils.class, FolioXmlReader.class, GetFolioInfo.class,
			FullscreenCustomVideoControls.class, FullscreenVideoActivity.class, HtmlLibraryFragment.class,
			HtmlLibraryView.class, HtmlAssetView.class, HttpUrlConnectionFactory.class, HttpUtils.class,
			ImageOverlayView.class, ImagePanOverlayView.class, ImageSequenceOverlayView.class,
			JavascriptEventToViewerGesture.class, JsApiMediator.class, JsonUtils.class, LibraryActivity.class,
			LibraryApi.class, LibraryApiMediator.class, LibraryModel.class, LibraryUpdate.class, LibraryViewModel.class,
			LoadPreview.class, LoggingService.class, MediaPlaybackManager.class, MediaUtils.class, MemoryManager.class,
			ModelObjectCache.class, MultiStateOverlayView.class, NativeLibraryFragment.class, NavigationController.class,
			NetworkUtils.class, NotificationHelper.class, OmnitureTracker.class, OperationFactory.class,
			OperationManager.class, OtherFolioPart.class, OverlayFactory.class, OverlayActionTasks.OpenLinkActionTask.class,
			OverlayActionTasks.ParallelActionTask.class, OverlayBindingActionService.class, OverlayStartTracker.class,
			OverlayTracker.class, PartDownload.class, PdfManager.class, PersistenceManager.class, PersistenceUtils.class,
			PreviewCachingStrategyFactory.class, PreferencesService.class, PurchasingServiceFactory.class, ReadingApi.class,
			ReadingApiMediator.class, RegisterReceipt.class, RendererFactory.class, RenditionUtils.class,
			ScrollableFrameOverlayView.class, ScrollerFactory.class, ScrollView2D.class, SdcardBrowserActivity.class,
			ViewerSdkService.SdkBinder.class, Section.class, SectionDownload.class, SectionUpdate.class,
			SettingsActivity.class, SettingsApi.class, SettingsFragment.class, SharedPreferencesFactory.class,
			SignalFactory.class, SignIn.class, SignOut.class, StorageLocation.class, StorageLocationFactory.class,
			StorageSelectorFragment.class, StorageUtils.class, InAppBrowserFragment.class, SlideshowAnimator.class,
			StackDownloadManager.class, StreamFactory.class, Subscription.class, Subscribe.class, TransactionApi.class,
			ThreadUtils.class, TocListAdapter.class, TocListView.class, TocListItemView.class, TrackerService.class,
			TrackerServiceUtils.class, UpgradeHelper.class, VideoOverlayTracker.class, VideoOverlayView.class,
			VideoOverlayViewModel.class, ViewControllerFactory.class, ViewerSdkService.class, ViewFactory.class,
			ViewFolio.class, WebOverlayView.class, WebViewActivity.class, WebViewUtils.class
	},
	staticInjections = {
	BitmapFactory.class, FolioViewUtils.class, BaseFolioDownload.class, BaseSectionDownload.class,
			FolioArchive.class, Article.class, Folio.class, MuPdfLibrary.class, OtherFolioPart.class, Section.class,
			SignalingHashMap.class, SignalingArrayList.class, Subscription.class, ARApp.class
})
/**
 * Class to pull together all of App's dependency injection modules as well as provide app specific bindings
 */ public class ApplicationModule {

    // The application every Application, MainApplication and Context request resolves to, and the
    // source of the object graph and Resources; it is only assigned by the one-argument
    // constructor.
    private MainApplication _app;

    // Constructor for building the graph from a running application; the providers that read _app
    // depend on this path.
    public ApplicationModule(MainApplication app) {
        this._app = app;
    }

    // No-argument constructor, which leaves _app unassigned.
    public ApplicationModule() {
    }

    // Returns the stored application under the framework Application type.
    @Provides Application provideApplication() {
        return _app;
    }

    // Same object as provideApplication, typed as MainApplication for classes that need its own
    // methods such as getApplicationGraph.
    @Provides MainApplication provideMainApplication() {
        return _app;
    }

    // The application context is returned for Context, so injected classes never hold an activity
    // context through this binding.
    @Provides Context provideContext() {
        return _app;
    }

    // Not singleton, so each injection reads whatever graph the application holds at that time.
    @Provides ObjectGraph provideGraph() {
        return _app.getApplicationGraph();
    }

    // Resources come from the application on every request.
    @Provides Resources provideResources() {
        return _app.getResources();
    }

    // ORMLite builds the helper itself, so constructor injection is not possible; the helper is
    // fetched and then members-injected, and @Singleton keeps that to one call per graph.
    @Provides @Singleton ApplicationOpenHelper providesApplicationOpenHelper(Context appContext) {
        // Registers the helper class with ORMLite's manager before the lookup so getHelper creates
        // the right type.
        OpenHelperManager.setOpenHelperClass(ApplicationOpenHelper.class);
        // ORMLite's manager creates the helper on first use or returns the shared one it already
        // holds.
        ApplicationOpenHelper helper = OpenHelperManager.getHelper(appContext, ApplicationOpenHelper.class);
        // Fills the helper's @Inject fields from the application graph after ORMLite has
        // constructed it; the helper must not rely on those fields inside its constructor.
        _app.getApplicationGraph().inject(helper);
        return helper;
    }

    // The DownloadManager interface is backed by StackDownloadManager, built with the application;
    // as a singleton every caller shares the same download queue.
    @Provides @Singleton DownloadManager provideDownloadManager() {
        return new StackDownloadManager(_app);
    }

    // One AnimatorSetFactory is shared by all injected users.
    @Provides @Singleton AnimatorSetFactory provideAnimatorSetFactory() {
        return new AnimatorSetFactory();
    }

    // Reads the system connectivity service through MainApplication's static context accessor
    // rather than _app, so the app's static context must be set before this first runs.
    @Provides @Singleton ConnectivityManager provideConnectivityManager() {
        return (ConnectivityManager)MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    // Picks the authentication implementation from settings; being @Singleton, the choice is made
    // on the first request and kept for the graph's lifetime even if the setting changes later.
    @Provides @Singleton AuthenticationProvider provideAuthenticationProvider(SettingsService settings) {
        // When isAdobeContentViewer() is true the graph's DistributionService is returned,
        // otherwise its EntitlementService; both are looked up from the graph, so their own
        // injected dependencies are satisfied.
        return (settings.isAdobeContentViewer() ? _app.getApplicationGraph().get(DistributionService.class) : _app.getApplicationGraph().get(EntitlementService.class));
    }

    // Configures the global Universal Image Loader instance and returns it; @Singleton makes the
    // init step run at most once per graph.
    @Provides @Singleton ImageLoader provideImageLoader() {

        // Uses the static application context, which is also where the disc cache directory is
        // resolved.
        Context appContext = MainApplication.getAppContext();

        // Images are cached on disc but not in memory by default, so repeat loads read from the
        // cache files instead of holding decoded bitmaps in the loader.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(false).build();

        // Loader threads run at Thread.NORM_PRIORITY - 2, that is 5 - 2 = 3, below normal UI work;
        // the disc cache is unlimited in size and lives in the app's individual cache directory,
        // and LIFO ordering starts the newest requests first, such as images just scrolled into
        // view.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
            appContext).threadPriority( Thread.NORM_PRIORITY - 2).defaultDisplayImageOptions(defaultOptions).discCache(new UnlimitedDiscCache(StorageUtils.getIndividualCacheDirectory(appContext), new Md5FileNameGenerator() {
            // Strip the query string before hashing so it doesn't change the cache file name
            @Override public String generate(String url) {
                // indexOf returns -1 when the URL has no '?', which selects the unchanged URL
                // below.
                int queryStart = url.indexOf("?");
                // Only the part before '?' is hashed, so "img/a.jpg?v=1" and "img/a.jpg?v=2" share
                // one cache file, while a URL without '?' is hashed whole.
                return super.generate(queryStart < 0 ? url : url.substring(0, queryStart));
            }
        })).tasksProcessingOrder(QueueProcessingType.LIFO).build();

        // The loader is process-wide, so this configuration applies to every caller of
        // ImageLoader.getInstance(), injected or not.
        ImageLoader.getInstance().init(config);
        // Returns the same global instance that was just initialized.
        return ImageLoader.getInstance();
    }

    // One scheduled pool shared by every class injecting ScheduledExecutorService.
    @Provides @Singleton ScheduledExecutorService provideScheduledExecutor() {
        // Six core threads are created on demand and kept; the named factory from ThreadUtils
        // labels them with "ScheduledExecutor" so they can be told apart in thread dumps.
        return Executors.newScheduledThreadPool(6, ThreadUtils.getNamedThreadFactory("ScheduledExecutor"));
    }
}
