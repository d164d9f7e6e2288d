/*
 * Dagger binding for the singleton AlertUtils: get builds it with the empty constructor, then
 * injectMembers fills its three package-private fields from the bindings that attach resolved.
 */
package com.ey.globalreview.android.utils;

import com.ey.globalreview.android.utils.concurrent.ThreadUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code AlertUtils}' static and injected members.
 */
public final class AlertUtils$$InjectAdapter extends Binding<AlertUtils> implements MembersInjector<AlertUtils>, Provider<AlertUtils> {
  private Binding<PreferencesService> _preferencesService;
  private Binding<NetworkUtils> _networkUtils;
  private Binding<ThreadUtils> _threadUtils;

  public AlertUtils$$InjectAdapter() {
    // True marks the binding as a singleton, matching the Singleton annotation on AlertUtils.
    super("com.ey.globalreview.android.utils.AlertUtils", "members/com.ey.globalreview.android.utils.AlertUtils", true, AlertUtils.class);
  }

  @Override
  public void attach(Linker linker) {
    _preferencesService = (Binding<PreferencesService>) linker.requestBinding("com.ey.globalreview.android.utils.PreferencesService", AlertUtils.class);
    _networkUtils = (Binding<NetworkUtils>) linker.requestBinding("com.ey.globalreview.android.utils.NetworkUtils", AlertUtils.class);
    _threadUtils = (Binding<ThreadUtils>) linker.requestBinding("com.ey.globalreview.android.utils.concurrent.ThreadUtils", AlertUtils.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reported as members-injection dependencies because they are set as fields after
    // construction, not passed to the constructor.
    injectMembersBindings.add(_preferencesService);
    injectMembersBindings.add(_networkUtils);
    injectMembersBindings.add(_threadUtils);
  }

  @Override
  public AlertUtils get() {
    AlertUtils result = new AlertUtils();
    // The object is usable only after this step; before it, all three fields are null.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AlertUtils object) {
    // Writes package-private fields directly, so this adapter must stay in the AlertUtils package.
    object._preferencesService = _preferencesService.get();
    object._networkUtils = _networkUtils.get();
    object._threadUtils = _threadUtils.get();
  }
}
