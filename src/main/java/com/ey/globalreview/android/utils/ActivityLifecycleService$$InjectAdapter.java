/*
 * Dagger binding that builds the singleton ActivityLifecycleService by constructor injection,
 * passing the MainApplication and SignalFactory resolved from the graph.
 */
package com.ey.globalreview.android.utils;

import com.ey.globalreview.android.MainApplication;
import com.ey.globalreview.android.signal.SignalFactory;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code ActivityLifecycleService}'s constructor
 */
public final class ActivityLifecycleService$$InjectAdapter extends Binding<ActivityLifecycleService> implements Provider<ActivityLifecycleService> {
  private Binding<MainApplication> app;
  private Binding<SignalFactory> signalFactory;

  public ActivityLifecycleService$$InjectAdapter() {
    // The true flag matches the class's Singleton scope, so the graph builds one service and
    // reuses it.
    super("com.ey.globalreview.android.utils.ActivityLifecycleService", "members/com.ey.globalreview.android.utils.ActivityLifecycleService", true, ActivityLifecycleService.class);
  }

  @Override
  public void attach(Linker linker) {
    // attach must run before get; both bindings stay null until the linker resolves them here.
    app = (Binding<MainApplication>) linker.requestBinding("com.ey.globalreview.android.MainApplication", ActivityLifecycleService.class);
    signalFactory = (Binding<SignalFactory>) linker.requestBinding("com.ey.globalreview.android.signal.SignalFactory", ActivityLifecycleService.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as get dependencies because they are constructor arguments, not injected fields.
    getBindings.add(app);
    getBindings.add(signalFactory);
  }

  @Override
  public ActivityLifecycleService get() {
    return new ActivityLifecycleService(app.get(), signalFactory.get());
  }
}
