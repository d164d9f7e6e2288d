/*
 * Dagger members injector for LibraryApiMediator. attach looks up a binding for each of the eight
 * service types by key, plus a members binding for JsApiMediator. getDependencies reports all nine
 * as members-injection dependencies. injectMembers fills the eight service fields, then hands the
 * object to the JsApiMediator injector, which sets _threadUtils. It implements no Provider, so it
 * can only inject an instance created elsewhere.
 */
package com.ey.globalreview.android.jsapi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Binding representing an injection of members.
 */
public final class LibraryApiMediator$$InjectAdapter extends Binding<LibraryApiMediator> implements MembersInjector<LibraryApiMediator> {
  /**
   * One binding per injected service field. Each stays null until attach runs, so the linker must
   * attach this binding before injectMembers is used.
   */
  private Binding<AnalyticsApi> _analyticsApi;
  private Binding<AuthenticationApi> _authenticationApi;
  private Binding<ConfigurationApi> _configurationApi;
  private Binding<DeviceApi> _deviceApi;
  private Binding<DialogApi> _dialogApi;
  private Binding<LibraryApi> _libraryApi;
  private Binding<SettingsApi> _settingsApi;
  private Binding<TransactionApi> _transactionApi;
  /**
   * Injects the fields declared on JsApiMediator.
   */
  private Binding<JsApiMediator> supertype;

  public LibraryApiMediator$$InjectAdapter() {
    // No provide key is passed, because the mediator is built with a WebView by its own
    // constructor rather than by the graph.
    super(null, "members/com.ey.globalreview.android.jsapi.LibraryApiMediator", false, LibraryApiMediator.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    _authenticationApi = (Binding<AuthenticationApi>) linker.requestBinding("com.ey.globalreview.android.jsapi.AuthenticationApi", LibraryApiMediator.class);
    _libraryApi = (Binding<LibraryApi>) linker.requestBinding("com.ey.globalreview.android.jsapi.LibraryApi", LibraryApiMediator.class);
    _transactionApi = (Binding<TransactionApi>) linker.requestBinding("com.ey.globalreview.android.jsapi.TransactionApi", LibraryApiMediator.class);
    _dialogApi = (Binding<DialogApi>) linker.requestBinding("com.ey.globalreview.android.jsapi.DialogApi", LibraryApiMediator.class);
    _deviceApi = (Binding<DeviceApi>) linker.requestBinding("com.ey.globalreview.android.jsapi.DeviceApi", LibraryApiMediator.class);
    _settingsApi = (Binding<SettingsApi>) linker.requestBinding("com.ey.globalreview.android.jsapi.SettingsApi", LibraryApiMediator.class);
    _configurationApi = (Binding<ConfigurationApi>) linker.requestBinding("com.ey.globalreview.android.jsapi.ConfigurationApi", LibraryApiMediator.class);
    _analyticsApi = (Binding<AnalyticsApi>) linker.requestBinding("com.ey.globalreview.android.jsapi.AnalyticsApi", LibraryApiMediator.class);
    // Requested by its members key, so only field injection of the parent class is linked, not
    // construction.
    supertype = (Binding<JsApiMediator>) linker.requestBinding("members/com.ey.globalreview.android.jsapi.JsApiMediator", LibraryApiMediator.class, false, true);
  }

  /**
   * Used internally obtain dependencies.
   */
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // Every binding goes into the members set and none is needed through get(), which matches the
    // absence of a provider here.
    injectMembers.add(_authenticationApi);
    injectMembers.add(_libraryApi);
    injectMembers.add(_transactionApi);
    injectMembers.add(_dialogApi);
    injectMembers.add(_deviceApi);
    injectMembers.add(_settingsApi);
    injectMembers.add(_configurationApi);
    injectMembers.add(_analyticsApi);
    injectMembers.add(supertype);
  }

  /**
   * Used internally to inject enclosing members.
   */
  public void injectMembers(LibraryApiMediator object) {
    // get() yields the graph's instance; LibraryApi is marked Singleton, so every mediator
    // receives the same LibraryApi object.
    object._authenticationApi = _authenticationApi.get();
    object._libraryApi = _libraryApi.get();
    object._transactionApi = _transactionApi.get();
    object._dialogApi = _dialogApi.get();
    object._deviceApi = _deviceApi.get();
    object._settingsApi = _settingsApi.get();
    object._configurationApi = _configurationApi.get();
    object._analyticsApi = _analyticsApi.get();
    // Runs last, after the subclass fields, to set the parent's dependencies on the same object.
    supertype.injectMembers(object);
  }
}
