/*
 * Lets Dagger's runtime create ContentFactory objects and fill in their seven injected fields.
 * attach must run first: it asks the Linker for one binding per dependency, keyed by that
 * dependency's fully qualified class name, and stores each binding in a field that the other
 * methods read. getDependencies reports those bindings to Dagger. get() builds a bare instance and
 * passes it to injectMembers, which copies one value from each stored binding into the matching
 * field. If get or injectMembers ran before attach, the binding fields would still be null.
 */
package com.ey.globalreview.android.content;

import com.ey.globalreview.android.folioview.controller.FolioViewUtils;
import com.ey.globalreview.android.folioview.model.FolioViewModel;
import com.ey.globalreview.android.image.BitmapFactory;
import com.ey.globalreview.android.pdf.PdfManager;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.utils.ActivityLifecycleService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ContentFactory>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Ownership of the key and membersKey Strings.
 * <li>Being a {@code Provider<ContentFactory>} which creates instances
 * via the {@code @Inject}-annotated constructor.
 * <li>Being a {@code MembersInjector<ContentFactory>} which injects
 * the {@code @Inject}-annotated fields.
 * </ul>
 */
public final class ContentFactory$$InjectAdapter extends Binding<ContentFactory> implements MembersInjector<ContentFactory>, Provider<ContentFactory> {
  private Binding<RendererFactory> _rendererFactory;
  private Binding<FolioViewUtils> _folioViewUtils;
  private Binding<BitmapFactory> _bitmapFactory;
  private Binding<PdfManager> _pdfManager;
  private Binding<FolioViewModel> _folioViewModel;
  private Binding<SignalFactory> _signalFactory;
  private Binding<ActivityLifecycleService> _activityLifecycleService;

  public ContentFactory$$InjectAdapter() {
    // The first key serves get() and the "members/" key serves injectMembers. The true flag marks
    // the binding as a singleton, matching the @Singleton on ContentFactory. The class argument
    // records who needs this binding.
    super("com.ey.globalreview.android.content.ContentFactory", "members/com.ey.globalreview.android.content.ContentFactory", true, com.ey.globalreview.android.content.ContentFactory.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    // Every request passes ContentFactory.class as the requester, so a missing binding is reported
    // against ContentFactory. The casts hold because each key names the same type as its field.
    _rendererFactory = (Binding<RendererFactory>) linker.requestBinding("com.ey.globalreview.android.content.RendererFactory", com.ey.globalreview.android.content.ContentFactory.class);
    _folioViewUtils = (Binding<FolioViewUtils>) linker.requestBinding("com.ey.globalreview.android.folioview.controller.FolioViewUtils", com.ey.globalreview.android.content.ContentFactory.class);
    _bitmapFactory = (Binding<BitmapFactory>) linker.requestBinding("com.ey.globalreview.android.image.BitmapFactory", com.ey.globalreview.android.content.ContentFactory.class);
    _pdfManager = (Binding<PdfManager>) linker.requestBinding("com.ey.globalreview.android.pdf.PdfManager", com.ey.globalreview.android.content.ContentFactory.class);
    _folioViewModel = (Binding<FolioViewModel>) linker.requestBinding("com.ey.globalreview.android.folioview.model.FolioViewModel", com.ey.globalreview.android.content.ContentFactory.class);
    _signalFactory = (Binding<SignalFactory>) linker.requestBinding("com.ey.globalreview.android.signal.SignalFactory", com.ey.globalreview.android.content.ContentFactory.class);
    _activityLifecycleService = (Binding<ActivityLifecycleService>) linker.requestBinding("com.ey.globalreview.android.utils.ActivityLifecycleService", com.ey.globalreview.android.content.ContentFactory.class);
  }

  /**
   * Used internally to collect dependencies at injector creation time.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven bindings are members-injection dependencies and none are constructor dependencies.
    // ContentFactory's constructor takes no arguments, so every dependency reaches it through a
    // field.
    injectMembersBindings.add(_rendererFactory);
    injectMembersBindings.add(_folioViewUtils);
    injectMembersBindings.add(_bitmapFactory);
    injectMembersBindings.add(_pdfManager);
    injectMembersBindings.add(_folioViewModel);
    injectMembersBindings.add(_signalFactory);
    injectMembersBindings.add(_activityLifecycleService);
  }

  /**
   * Returns a new instance with its injected fields set.
   */
  @Override public com.ey.globalreview.android.content.ContentFactory get() {
    // Until injectMembers returns, every @Inject field on the new instance is still null.
    com.ey.globalreview.android.content.ContentFactory result = new com.ey.globalreview.android.content.ContentFactory();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject fields on existing object instances.
   */
  @Override public void injectMembers(com.ey.globalreview.android.content.ContentFactory object) {
    // Each field gets whatever its binding's get() returns. This list must match the @Inject
    // fields in ContentFactory, or a field is left null.
    object._rendererFactory = _rendererFactory.get();
    object._folioViewUtils = _folioViewUtils.get();
    object._bitmapFactory = _bitmapFactory.get();
    object._pdfManager = _pdfManager.get();
    object._folioViewModel = _folioViewModel.get();
    object._signalFactory = _signalFactory.get();
    object._activityLifecycleService = _activityLifecycleService.get();
  }
}
