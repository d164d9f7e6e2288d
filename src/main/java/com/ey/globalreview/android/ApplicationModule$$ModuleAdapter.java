/*
 * Registers ApplicationModule's provider methods with Dagger's object graph by wrapping each one
 * in a Binding keyed by the provided type's name. The constructor hands Dagger the
 * members-injection keys, the classes needing static injection and the module flags. newModule
 * supplies a module instance, and getBindings puts one nested adapter per provided type into the
 * graph's binding map. Each nested adapter holds that module and forwards get() to the matching
 * provider method. The two adapters whose provider takes a parameter first get the dependency's
 * binding from the Linker in attach, report it through getDependencies for graph validation, and
 * call its get() when producing their value, so attach has to run before get.
 */
package com.ey.globalreview.android;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.adobe.reader.ARApp;
import com.ey.globalreview.android.auth.AuthenticationProvider;
import com.ey.globalreview.android.configuration.SettingsService;
import com.ey.globalreview.android.content.overlays.AnimatorSetFactory;
import com.ey.globalreview.android.folioview.controller.FolioViewUtils;
import com.ey.globalreview.android.image.BitmapFactory;
import com.ey.globalreview.android.library.operation.BaseFolioDownload;
import com.ey.globalreview.android.library.operation.BaseSectionDownload;
import com.ey.globalreview.android.library.operation.DownloadManager;
import com.ey.globalreview.android.library.operation.FolioArchive;
import com.ey.globalreview.android.model.Article;
import com.ey.globalreview.android.model.Folio;
import com.ey.globalreview.android.model.OtherFolioPart;
import com.ey.globalreview.android.model.Section;
import com.ey.globalreview.android.model.Subscription;
import com.ey.globalreview.android.pdf.MuPdfLibrary;
import com.ey.globalreview.android.persistence.ApplicationOpenHelper;
import com.ey.globalreview.android.signal.collection.SignalingArrayList;
import com.ey.globalreview.android.signal.collection.SignalingHashMap;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.ObjectGraph;
import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * Dagger adapter for ApplicationModule that tells the object graph which keys the module can
 * inject and how to build each provided type, without reading the module's annotations by
 * reflection.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  /**
   * Members-injection keys, one per class the graph may inject fields into; the "members/" prefix
   * separates them from provision keys such as those in getBindings, and a class missing here
   * cannot be injected through this module's graph.
   */
  private static final String[] INJECTS = {
    "members/com.ey.globalreview.android.utils.ActivityLifecycleService",
    "members/com.ey.globalreview.android.utils.AlertUtils",
    "members/com.ey.globalreview.android.analytics.AnalyticsAppStartCloseMonitor",
    "members/com.ey.globalreview.android.jsapi.AnalyticsApi",
    "members/com.ey.globalreview.android.analytics.AnalyticsFolioController",
    "members/com.ey.globalreview.android.analytics.AnalyticsOverlayTrackingMonitor",
    "members/com.ey.globalreview.android.persistence.ApplicationOpenHelper",
    "members/com.ey.globalreview.android.model.Article",
    "members/com.ey.globalreview.android.folioview.controller.ArticleContentViewController",
    "members/com.ey.globalreview.android.folioview.view.ArticleInfoView",
    "members/com.ey.globalreview.android.library.operation.ArticleParse",
    "members/com.ey.globalreview.android.folioview.controller.ArticleViewController",
    "members/com.ey.globalreview.android.content.AssetView",
    "members/com.ey.globalreview.android.auth.AuthenticationFragment",
    "members/com.ey.globalreview.android.auth.AuthenticationHandler",
    "members/com.ey.globalreview.android.auth.AuthenticationHandlerFactory",
    "members/com.ey.globalreview.android.auth.AuthProgressDialogFactory",
    "members/com.ey.globalreview.android.content.overlays.BackgroundAudioService",
    "members/com.ey.globalreview.android.utils.concurrent.BackgroundExecutor",
    "members/com.ey.globalreview.android.image.BitmapFactory",
    "members/com.ey.globalreview.android.image.BitmapPool",
    "members/com.ey.globalreview.android.utils.BitmapUtils",
    "members/com.ey.globalreview.android.content.overlays.ButtonOverlayView",
    "members/com.ey.globalreview.android.configuration.SettingsService",
    "members/com.ey.globalreview.android.content.ContentFactory",
    "members/com.ey.globalreview.android.content.delegates.ContentLifecycleDelegateFactory",
    "members/com.ey.globalreview.android.folioview.model.ContentViewModel",
    "members/com.ey.globalreview.android.library.CoverGridView",
    "members/com.ey.globalreview.android.library.CoverView",
    "members/com.ey.globalreview.android.content.overlays.CrossfadeOverlayView",
    "members/com.ey.globalreview.android.content.CrossfadeView",
    "members/com.ey.globalreview.android.content.overlays.CustomVideoControls",
    "members/com.ey.globalreview.android.content.overlays.CustomVideoView",
    "members/com.ey.globalreview.android.jsapi.DeviceApi",
    "members/com.ey.globalreview.android.jsapi.ConfigurationApi",
    "members/com.ey.globalreview.android.utils.DeviceUtils",
    "members/com.ey.globalreview.android.jsapi.DialogApi",
    "members/com.ey.globalreview.android.entitlement.DirectEntitlementParser",
    "members/com.ey.globalreview.android.entitlement.DirectEntitlementService",
    "members/com.ey.globalreview.android.distribution.DistributionService",
    "members/com.ey.globalreview.android.webview.DpsAbstractWebView",
    "members/com.ey.globalreview.android.webview.DpsWebViewClient",
    "members/com.ey.globalreview.android.webview.DpsWebViewGestureListener",
    "members/com.ey.globalreview.android.webview.DpsWebViewJavascriptInterface",
    "members/com.ey.globalreview.android.library.EntitlementBannerView",
    "members/com.ey.globalreview.android.entitlement.EntitlementService",
    "members/com.ey.globalreview.android.entitlement.EntitlementXmlParser",
    "members/com.ey.globalreview.android.utils.ExternalIntentHandler",
    "members/com.ey.globalreview.android.utils.FileUtils",
    "members/com.ey.globalreview.android.model.Folio",
    "members/com.ey.globalreview.android.folioview.FolioActivity",
    "members/com.ey.globalreview.android.library.operation.FolioArchive",
    "members/com.ey.globalreview.android.utils.FolioDescriptorUtils",
    "members/com.ey.globalreview.android.model.FolioFactory",
    "members/com.ey.globalreview.android.jsapi.FolioDataApi",
    "members/com.ey.globalreview.android.library.operation.FolioDownload",
    "members/com.ey.globalreview.android.library.FolioOpenController",
    "members/com.ey.globalreview.android.library.operation.FolioParse",
    "members/com.ey.globalreview.android.library.preview.FolioPreviewProvider",
    "members/com.ey.globalreview.android.library.preview.FolioPreviewProviderDependencyFactory",
    "members/com.ey.globalreview.android.library.operation.FolioPurchase",
    "members/com.ey.globalreview.android.library.operation.FolioUpdate",
    "members/com.ey.globalreview.android.folioview.controller.FolioViewController",
    "members/com.ey.globalreview.android.folioview.model.FolioViewModel",
    "members/com.ey.globalreview.android.folioview.controller.FolioViewUtils",
    "members/com.ey.globalreview.android.foliomodel.parser.FolioXmlReader",
    "members/com.ey.globalreview.android.library.operation.GetFolioInfo",
    "members/com.ey.globalreview.android.content.overlays.FullscreenCustomVideoControls",
    "members/com.ey.globalreview.android.content.overlays.FullscreenVideoActivity",
    "members/com.ey.globalreview.android.HtmlLibraryFragment",
    "members/com.ey.globalreview.android.library.HtmlLibraryView",
    "members/com.ey.globalreview.android.content.HtmlAssetView",
    "members/com.ey.globalreview.android.net.HttpUrlConnectionFactory",
    "members/com.ey.globalreview.android.utils.HttpUtils",
    "members/com.ey.globalreview.android.content.overlays.ImageOverlayView",
    "members/com.ey.globalreview.android.content.overlays.ImagePanOverlayView",
    "members/com.ey.globalreview.android.content.overlays.ImageSequenceOverlayView",
    "members/com.ey.globalreview.android.webview.JavascriptEventToViewerGesture",
    "members/com.ey.globalreview.android.jsapi.JsApiMediator",
    "members/com.ey.globalreview.android.utils.JsonUtils",
    "members/com.ey.globalreview.android.LibraryActivity",
    "members/com.ey.globalreview.android.jsapi.LibraryApi",
    "members/com.ey.globalreview.android.jsapi.LibraryApiMediator",
    "members/com.ey.globalreview.android.library.model.LibraryModel",
    "members/com.ey.globalreview.android.library.operation.LibraryUpdate",
    "members/com.ey.globalreview.android.library.model.LibraryViewModel",
    "members/com.ey.globalreview.android.library.operation.LoadPreview",
    "members/com.ey.globalreview.android.logging.LoggingService",
    "members/com.ey.globalreview.android.content.MediaPlaybackManager",
    "members/com.ey.globalreview.android.utils.MediaUtils",
    "members/com.ey.globalreview.android.content.MemoryManager",
    "members/com.ey.globalreview.android.persistence.ModelObjectCache",
    "members/com.ey.globalreview.android.content.overlays.MultiStateOverlayView",
    "members/com.ey.globalreview.android.NativeLibraryFragment",
    "members/com.ey.globalreview.android.folioview.controller.NavigationController",
    "members/com.ey.globalreview.android.utils.NetworkUtils",
    "members/com.ey.globalreview.android.utils.NotificationHelper",
    "members/com.ey.globalreview.android.analytics.OmnitureTracker",
    "members/com.ey.globalreview.android.library.operation.OperationFactory",
    "members/com.ey.globalreview.android.library.operation.OperationManager",
    "members/com.ey.globalreview.android.model.OtherFolioPart",
    "members/com.ey.globalreview.android.content.overlays.OverlayFactory",
    "members/com.ey.globalreview.android.content.overlays.binding.OverlayActionTasks$OpenLinkActionTask",
    "members/com.ey.globalreview.android.content.overlays.binding.OverlayActionTasks$ParallelActionTask",
    "members/com.ey.globalreview.android.content.overlays.binding.OverlayBindingActionService",
    "members/com.ey.globalreview.android.analytics.overlays.OverlayStartTracker",
    "members/com.ey.globalreview.android.analytics.overlays.OverlayTracker",
    "members/com.ey.globalreview.android.library.operation.PartDownload",
    "members/com.ey.globalreview.android.pdf.PdfManager",
    "members/com.ey.globalreview.android.persistence.PersistenceManager",
    "members/com.ey.globalreview.android.library.operation.PersistenceUtils",
    "members/com.ey.globalreview.android.library.PreviewCachingStrategyFactory",
    "members/com.ey.globalreview.android.utils.PreferencesService",
    "members/com.ey.globalreview.android.purchasing.PurchasingServiceFactory",
    "members/com.ey.globalreview.android.jsapi.ReadingApi",
    "members/com.ey.globalreview.android.jsapi.ReadingApiMediator",
    "members/com.ey.globalreview.android.library.operation.RegisterReceipt",
    "members/com.ey.globalreview.android.content.RendererFactory",
    "members/com.ey.globalreview.android.utils.RenditionUtils",
    "members/com.ey.globalreview.android.content.overlays.ScrollableFrameOverlayView",
    "members/com.ey.globalreview.android.utils.factories.ScrollerFactory",
    "members/com.ey.globalreview.android.folioview.view.ScrollView2D",
    "members/com.ey.globalreview.android.placeholder.SdcardBrowserActivity",
    "members/com.adobe.dps.sdk.ViewerSdkService$SdkBinder",
    "members/com.ey.globalreview.android.model.Section",
    "members/com.ey.globalreview.android.library.operation.SectionDownload",
    "members/com.ey.globalreview.android.library.operation.SectionUpdate",
    "members/com.ey.globalreview.android.library.settings.SettingsActivity",
    "members/com.ey.globalreview.android.jsapi.SettingsApi",
    "members/com.ey.globalreview.android.library.settings.SettingsFragment",
    "members/com.ey.globalreview.android.utils.SharedPreferencesFactory",
    "members/com.ey.globalreview.android.signal.SignalFactory",
    "members/com.ey.globalreview.android.library.operation.SignIn",
    "members/com.ey.globalreview.android.library.operation.SignOut",
    "members/com.ey.globalreview.android.utils.StorageLocation",
    "members/com.ey.globalreview.android.utils.StorageLocationFactory",
    "members/com.ey.globalreview.android.library.settings.StorageSelectorFragment",
    "members/com.nostra13.universalimageloader.utils.StorageUtils",
    "members/com.ey.globalreview.android.webview.InAppBrowserFragment",
    "members/com.ey.globalreview.android.content.overlays.SlideshowAnimator",
    "members/com.ey.globalreview.android.library.operation.StackDownloadManager",
    "members/com.ey.globalreview.android.utils.factories.StreamFactory",
    "members/com.ey.globalreview.android.model.Subscription",
    "members/com.ey.globalreview.android.library.operation.Subscribe",
    "members/com.ey.globalreview.android.jsapi.TransactionApi",
    "members/com.ey.globalreview.android.utils.concurrent.ThreadUtils",
    "members/com.ey.globalreview.android.folioview.toc.TocListAdapter",
    "members/com.ey.globalreview.android.folioview.toc.TocListView",
    "members/com.ey.globalreview.android.folioview.toc.TocListItemView",
    "members/com.ey.globalreview.android.analytics.TrackerService",
    "members/com.ey.globalreview.android.analytics.TrackerServiceUtils",
    "members/android.support.v4.util.TimeUtils",
    "members/com.ey.globalreview.android.persistence.UpgradeHelper",
    "members/com.ey.globalreview.android.analytics.overlays.VideoOverlayTracker",
    "members/com.ey.globalreview.android.content.overlays.VideoOverlayView",
    "members/com.ey.globalreview.android.folioview.model.VideoOverlayViewModel",
    "members/com.ey.globalreview.android.folioview.controller.ViewControllerFactory",
    "members/com.adobe.dps.sdk.ViewerSdkService",
    "members/com.ey.globalreview.android.utils.factories.ViewFactory",
    "members/com.ey.globalreview.android.library.operation.ViewFolio",
    "members/com.ey.globalreview.android.content.overlays.web.WebOverlayView",
    "members/com.ey.globalreview.android.WebViewActivity",
    "members/com.ey.globalreview.android.web.WebViewUtils",
  };

  /**
   * Classes whose static fields the graph fills when its static injection runs, rather than fields
   * of a particular instance.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
    BitmapFactory.class,
    FolioViewUtils.class,
    BaseFolioDownload.class,
    BaseSectionDownload.class,
    FolioArchive.class,
    Article.class,
    Folio.class,
    MuPdfLibrary.class,
    OtherFolioPart.class,
    Section.class,
    SignalingHashMap.class,
    SignalingArrayList.class,
    Subscription.class,
    ARApp.class,
  };

  /**
   * Empty, so no other module's bindings are pulled in through this one.
   */
  private static final Class<?>[] INCLUDES = {
  };

  public ApplicationModule$$ModuleAdapter() {
    // Flags in the order Dagger's ModuleAdapter expects: no overriding of other modules' bindings,
    // complete (every dependency must be satisfiable inside this graph), and library (bindings
    // nothing uses are not reported as errors).
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, true /*library*/);
  }

  /**
   * Builds the module with the no-argument constructor, so the module's application field is not
   * assigned by this path.
   */
  @Override protected ApplicationModule newModule() {
    return new ApplicationModule();
  }

  /**
   * Fills the graph's map from type name to binding, one entry per provider method; the key
   * strings must match the fully qualified names Dagger uses for those types or lookups will not
   * find them.
   */
  @Override public void getBindings(Map<String, Binding<?>> map) {
    // Application, MainApplication and Context are registered separately, so asking for any of
    // these three types yields the module's same application field.
    map.put("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    map.put("com.ey.globalreview.android.MainApplication", new ProvideMainApplicationProvidesAdapter(module));
    map.put("android.content.Context", new ProvideContextProvidesAdapter(module));
    // Lets injected objects receive the object graph itself, taken from the application at the
    // moment of each request.
    map.put("dagger.ObjectGraph", new ProvideGraphProvidesAdapter(module));
    map.put("android.content.res.Resources", new ProvideResourcesProvidesAdapter(module));
    // The database helper binding depends on the Context binding, which it resolves in its own
    // attach step.
    map.put("com.ey.globalreview.android.persistence.ApplicationOpenHelper", new ProvidesApplicationOpenHelperProvidesAdapter(module));
    map.put("com.ey.globalreview.android.library.operation.DownloadManager", new ProvideDownloadManagerProvidesAdapter(module));
    map.put("com.ey.globalreview.android.content.overlays.AnimatorSetFactory", new ProvideAnimatorSetFactoryProvidesAdapter(module));
    map.put("android.net.ConnectivityManager", new ProvideConnectivityManagerProvidesAdapter(module));
    map.put("com.ey.globalreview.android.auth.AuthenticationProvider", new ProvideAuthenticationProviderProvidesAdapter(module));
    map.put("com.nostra13.universalimageloader.core.ImageLoader", new ProvideImageLoaderProvidesAdapter(module));
    // The scheduled executor, like the other singleton bindings here, is created the first time it
    // is requested and then reused.
    map.put("java.util.concurrent.ScheduledExecutorService", new ProvideScheduledExecutorProvidesAdapter(module));
  }

  /**
   * Binding for the shared ScheduledExecutorService; it has no dependencies, so it needs no attach
   * or getDependencies override.
   */
  public static final class ProvideScheduledExecutorProvidesAdapter extends Binding<ScheduledExecutorService> implements Provider<ScheduledExecutorService> {
    private final ApplicationModule module;

    public ProvideScheduledExecutorProvidesAdapter(ApplicationModule module) {
      // Arguments are the provision key, no members key, the singleton flag set (matching
      // @Singleton on the provider) and the provider method named as the binding's source for
      // error messages.
      super("java.util.concurrent.ScheduledExecutorService", null, true, "com.ey.globalreview.android.ApplicationModule.provideScheduledExecutor()");
      this.module = module;
      // Marks the binding as library so Dagger does not report it if nothing in the graph asks for
      // it.
      setLibrary(true);
    }

    /**
     * Each call runs the provider method; caching for the singleton case is left to the graph
     * because of the singleton flag passed to super.
     */
    @Override public ScheduledExecutorService get() {
      return module.provideScheduledExecutor();
    }
  }

  public static final class ProvideImageLoaderProvidesAdapter extends Binding<ImageLoader> implements Provider<ImageLoader> {
    private final ApplicationModule module;

    public ProvideImageLoaderProvidesAdapter(ApplicationModule module) {
      super("com.nostra13.universalimageloader.core.ImageLoader", null, true, "com.ey.globalreview.android.ApplicationModule.provideImageLoader()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ImageLoader get() {
      return module.provideImageLoader();
    }
  }

  /**
   * Binding for AuthenticationProvider, whose provider needs a SettingsService, so this adapter
   * resolves that dependency before it can produce a value.
   */
  public static final class ProvideAuthenticationProviderProvidesAdapter extends Binding<AuthenticationProvider> implements Provider<AuthenticationProvider> {
    private final ApplicationModule module;
    /**
     * Filled in attach; until attach runs it is null, so get() must not be called before linking.
     */
    private Binding<SettingsService> settingsService;

    public ProvideAuthenticationProviderProvidesAdapter(ApplicationModule module) {
      super("com.ey.globalreview.android.auth.AuthenticationProvider", null, true, "com.ey.globalreview.android.ApplicationModule.provideAuthenticationProvider()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Asks the Linker for the SettingsService binding, naming ApplicationModule as the requester
      // so an unsatisfied dependency is reported against this module.
      settingsService = (Binding<SettingsService>) linker.requestBinding("com.ey.globalreview.android.configuration.SettingsService", ApplicationModule.class);
    }

    /**
     * Declares SettingsService as a provision dependency so graph validation and linking can check
     * that it is present.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(settingsService);
    }

    @Override public AuthenticationProvider get() {
      // Gets the current SettingsService from its binding and passes it to the provider, which
      // uses it to choose the implementation.
      return module.provideAuthenticationProvider(settingsService.get());
    }
  }

  public static final class ProvideConnectivityManagerProvidesAdapter extends Binding<ConnectivityManager> implements Provider<ConnectivityManager> {
    private final ApplicationModule module;

    public ProvideConnectivityManagerProvidesAdapter(ApplicationModule module) {
      super("android.net.ConnectivityManager", null, true, "com.ey.globalreview.android.ApplicationModule.provideConnectivityManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ConnectivityManager get() {
      return module.provideConnectivityManager();
    }
  }

  public static final class ProvideAnimatorSetFactoryProvidesAdapter extends Binding<AnimatorSetFactory> implements Provider<AnimatorSetFactory> {
    private final ApplicationModule module;

    public ProvideAnimatorSetFactoryProvidesAdapter(ApplicationModule module) {
      super("com.ey.globalreview.android.content.overlays.AnimatorSetFactory", null, true, "com.ey.globalreview.android.ApplicationModule.provideAnimatorSetFactory()");
      this.module = module;
      setLibrary(true);
    }

    @Override public AnimatorSetFactory get() {
      return module.provideAnimatorSetFactory();
    }
  }

  public static final class ProvideDownloadManagerProvidesAdapter extends Binding<DownloadManager> implements Provider<DownloadManager> {
    private final ApplicationModule module;

    public ProvideDownloadManagerProvidesAdapter(ApplicationModule module) {
      super("com.ey.globalreview.android.library.operation.DownloadManager", null, true, "com.ey.globalreview.android.ApplicationModule.provideDownloadManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override public DownloadManager get() {
      return module.provideDownloadManager();
    }
  }

  /**
   * Binding for the database helper; its provider needs a Context, obtained through the Context
   * binding at get time.
   */
  public static final class ProvidesApplicationOpenHelperProvidesAdapter extends Binding<ApplicationOpenHelper> implements Provider<ApplicationOpenHelper> {
    private final ApplicationModule module;
    /**
     * Filled in attach with the Context binding; get() relies on it being set.
     */
    private Binding<Context> appContext;

    public ProvidesApplicationOpenHelperProvidesAdapter(ApplicationModule module) {
      super("com.ey.globalreview.android.persistence.ApplicationOpenHelper", null, true, "com.ey.globalreview.android.ApplicationModule.providesApplicationOpenHelper()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Requests the Context binding, which in this module is the application itself.
      appContext = (Binding<Context>) linker.requestBinding("android.content.Context", ApplicationModule.class);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appContext);
    }

    /**
     * The Context from its binding is passed to the provider; with the singleton flag set, the
     * graph keeps the first helper returned.
     */
    @Override public ApplicationOpenHelper get() {
      return module.providesApplicationOpenHelper(appContext.get());
    }
  }

  public static final class ProvideResourcesProvidesAdapter extends Binding<Resources> implements Provider<Resources> {
    private final ApplicationModule module;

    public ProvideResourcesProvidesAdapter(ApplicationModule module) {
      // Singleton flag false: every request calls the provider again, which asks the application
      // for its Resources each time.
      super("android.content.res.Resources", null, false, "com.ey.globalreview.android.ApplicationModule.provideResources()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Resources get() {
      return module.provideResources();
    }
  }

  /**
   * Binding for the object graph, not singleton, so each injection reads the graph the application
   * holds at that moment.
   */
  public static final class ProvideGraphProvidesAdapter extends Binding<ObjectGraph> implements Provider<ObjectGraph> {
    private final ApplicationModule module;

    public ProvideGraphProvidesAdapter(ApplicationModule module) {
      // Arguments: provision key, no members key, singleton flag off, and the provider method as
      // source.
      super("dagger.ObjectGraph", null, false, "com.ey.globalreview.android.ApplicationModule.provideGraph()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ObjectGraph get() {
      return module.provideGraph();
    }
  }

  /**
   * Binding for Context; non-singleton, yet each request still returns the module's single
   * application field.
   */
  public static final class ProvideContextProvidesAdapter extends Binding<Context> implements Provider<Context> {
    private final ApplicationModule module;

    public ProvideContextProvidesAdapter(ApplicationModule module) {
      super("android.content.Context", null, false, "com.ey.globalreview.android.ApplicationModule.provideContext()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }

  /**
   * Binding for MainApplication, the same object as the Context and Application bindings but
   * exposed under the concrete type.
   */
  public static final class ProvideMainApplicationProvidesAdapter extends Binding<MainApplication> implements Provider<MainApplication> {
    private final ApplicationModule module;

    public ProvideMainApplicationProvidesAdapter(ApplicationModule module) {
      super("com.ey.globalreview.android.MainApplication", null, false, "com.ey.globalreview.android.ApplicationModule.provideMainApplication()");
      this.module = module;
      setLibrary(true);
    }

    @Override public MainApplication get() {
      return module.provideMainApplication();
    }
  }

  /**
   * Binding for android.app.Application, returning the module's stored application.
   */
  public static final class ProvideApplicationProvidesAdapter extends Binding<Application> implements Provider<Application> {
    private final ApplicationModule module;

    public ProvideApplicationProvidesAdapter(ApplicationModule module) {
      super("android.app.Application", null, false, "com.ey.globalreview.android.ApplicationModule.provideApplication()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Application get() {
      return module.provideApplication();
    }
  }
}
