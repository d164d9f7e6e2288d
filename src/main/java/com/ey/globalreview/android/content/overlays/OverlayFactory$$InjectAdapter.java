/*
 * Connects OverlayFactory to Dagger's object graph by resolving and filling its thirteen injected
 * fields. The linker calls attach first, which looks up one binding per field and stores it here.
 * getDependencies then reports those bindings so the graph can be validated and linked. get and
 * injectMembers read the stored bindings, so neither may run before attach. OverlayFactory has no
 * constructor arguments, so every dependency is delivered by field injection.
 */
package com.ey.globalreview.android.content.overlays;

import com.ey.globalreview.android.content.MediaPlaybackManager;
import com.ey.globalreview.android.content.RendererFactory;
import com.ey.globalreview.android.content.overlays.binding.OverlayBindingActionService;
import com.ey.globalreview.android.folioview.controller.FolioViewUtils;
import com.ey.globalreview.android.folioview.model.FolioViewModel;
import com.ey.globalreview.android.image.BitmapFactory;
import com.ey.globalreview.android.pdf.PdfManager;
import com.ey.globalreview.android.signal.SignalFactory;
import com.ey.globalreview.android.utils.ActivityLifecycleService;
import com.ey.globalreview.android.utils.BitmapUtils;
import com.ey.globalreview.android.utils.MediaUtils;
import com.ey.globalreview.android.utils.concurrent.BackgroundExecutor;
import com.ey.globalreview.android.utils.concurrent.ThreadUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation for
 * {@link com.ey.globalreview.android.content.overlays.OverlayFactory}.
 */
public final class OverlayFactory$$InjectAdapter extends Binding<OverlayFactory> implements
        MembersInjector<OverlayFactory>, Provider<OverlayFactory> {
    /**
     * One binding per injected field of OverlayFactory, all null until attach assigns them.
     */
    private Binding<RendererFactory> _rendererFactory;
    private Binding<FolioViewUtils> _folioViewUtils;
    private Binding<BitmapFactory> _bitmapFactory;
    private Binding<PdfManager> _pdfManager;
    private Binding<FolioViewModel> _folioViewModel;
    private Binding<ThreadUtils> _threadUtils;
    private Binding<SignalFactory> _signalFactory;
    private Binding<ActivityLifecycleService> _activityLifecycleService;
    private Binding<OverlayBindingActionService> _bindingService;
    private Binding<BitmapUtils> _bitmapUtils;
    private Binding<BackgroundExecutor> _executor;
    private Binding<MediaPlaybackManager> _mediaManager;
    private Binding<MediaUtils> _mediaUtils;

    public OverlayFactory$$InjectAdapter() {
        // The provide key is the class name and the members key adds the "members/" prefix; the
        // true flag marks the binding as a singleton, matching the @Singleton annotation on
        // OverlayFactory.
        super("com.ey.globalreview.android.content.overlays.OverlayFactory", "members/com.ey.globalreview.android.content.overlays.OverlayFactory", true, OverlayFactory.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Each binding is requested by the dependency's fully qualified class name, with
        // OverlayFactory.class given as the type that requires it.
        _rendererFactory = (Binding<RendererFactory>) linker.requestBinding("com.ey.globalreview.android.content.RendererFactory", OverlayFactory.class);
        _folioViewUtils = (Binding<FolioViewUtils>) linker.requestBinding("com.ey.globalreview.android.folioview.controller.FolioViewUtils", OverlayFactory.class);
        _bitmapFactory = (Binding<BitmapFactory>) linker.requestBinding("com.ey.globalreview.android.image.BitmapFactory", OverlayFactory.class);
        _pdfManager = (Binding<PdfManager>) linker.requestBinding("com.ey.globalreview.android.pdf.PdfManager", OverlayFactory.class);
        _folioViewModel = (Binding<FolioViewModel>) linker.requestBinding("com.ey.globalreview.android.folioview.model.FolioViewModel", OverlayFactory.class);
        _threadUtils = (Binding<ThreadUtils>) linker.requestBinding("com.ey.globalreview.android.utils.concurrent.ThreadUtils", OverlayFactory.class);
        _signalFactory = (Binding<SignalFactory>) linker.requestBinding("com.ey.globalreview.android.signal.SignalFactory", OverlayFactory.class);
        _activityLifecycleService = (Binding<ActivityLifecycleService>) linker.requestBinding("com.ey.globalreview.android.utils.ActivityLifecycleService", OverlayFactory.class);
        _bindingService = (Binding<OverlayBindingActionService>) linker.requestBinding("com.ey.globalreview.android.content.overlays.binding.OverlayBindingActionService", OverlayFactory.class);
        _bitmapUtils = (Binding<BitmapUtils>) linker.requestBinding("com.ey.globalreview.android.utils.BitmapUtils", OverlayFactory.class);
        _executor = (Binding<BackgroundExecutor>) linker.requestBinding("com.ey.globalreview.android.utils.concurrent.BackgroundExecutor", OverlayFactory.class);
        _mediaManager = (Binding<MediaPlaybackManager>) linker.requestBinding("com.ey.globalreview.android.content.MediaPlaybackManager", OverlayFactory.class);
        _mediaUtils = (Binding<MediaUtils>) linker.requestBinding("com.ey.globalreview.android.utils.MediaUtils", OverlayFactory.class);
    }

    /**
     * Collects the transitive dependencies for this binding into the
     * {@code bindings} set.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All thirteen bindings go into the members-injection set and none into getBindings,
        // because every dependency is a field and none is a constructor parameter.
        injectMembersBindings.add(_rendererFactory);
        injectMembersBindings.add(_folioViewUtils);
        injectMembersBindings.add(_bitmapFactory);
        injectMembersBindings.add(_pdfManager);
        injectMembersBindings.add(_folioViewModel);
        injectMembersBindings.add(_threadUtils);
        injectMembersBindings.add(_signalFactory);
        injectMembersBindings.add(_activityLifecycleService);
        injectMembersBindings.add(_bindingService);
        injectMembersBindings.add(_bitmapUtils);
        injectMembersBindings.add(_executor);
        injectMembersBindings.add(_mediaManager);
        injectMembersBindings.add(_mediaUtils);
    }

    /**
     * Returns the fully injected instance of the dependency managed by
     * this {@code Binding<OverlayFactory>}.
     */
    @Override
    public OverlayFactory get() {
        // The no-argument constructor leaves every field null, so the result is usable only after
        // injectMembers has assigned them.
        OverlayFactory result = new OverlayFactory();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any member fields on {@code object} that were requested by
     * this {@code Binding<OverlayFactory>}.
     */
    @Override
    public void injectMembers(OverlayFactory object) {
        // The fields are package-private, which lets this adapter in the same package assign them
        // directly; each get() may itself build its dependency's instance.
        object._rendererFactory = _rendererFactory.get();
        object._folioViewUtils = _folioViewUtils.get();
        object._bitmapFactory = _bitmapFactory.get();
        object._pdfManager = _pdfManager.get();
        object._folioViewModel = _folioViewModel.get();
        object._threadUtils = _threadUtils.get();
        object._signalFactory = _signalFactory.get();
        object._activityLifecycleService = _activityLifecycleService.get();
        object._bindingService = _bindingService.get();
        object._bitmapUtils = _bitmapUtils.get();
        object._executor = _executor.get();
        object._mediaManager = _mediaManager.get();
        object._mediaUtils = _mediaUtils.get();
    }
}
