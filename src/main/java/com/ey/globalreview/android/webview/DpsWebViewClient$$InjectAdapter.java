package com.ey.globalreview.android.webview;

import com.ey.globalreview.android.folioview.controller.NavigationController;
import com.ey.globalreview.android.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<com.ey.globalreview.android.webview.DpsWebViewClient>}
 * implementation which satisfies Dagger's injection requirements for
 * {@code com.ey.globalreview.android.webview.DpsWebViewClient}.
 */
public final class DpsWebViewClient$$InjectAdapter extends Binding<DpsWebViewClient>
    implements MembersInjector<DpsWebViewClient>, Provider<DpsWebViewClient> {
  private Binding<NetworkUtils> _networkUtils;
  private Binding<NavigationController> _navigationController;

  /**
   * Creates a binding for {@code com.ey.globalreview.android.webview.DpsWebViewClient}.
   */
  public DpsWebViewClient$$InjectAdapter() {
    super("com.ey.globalreview.android.webview.DpsWebViewClient", "members/com.ey.globalreview.android.webview.DpsWebViewClient", false, DpsWebViewClient.class);
  }

  /**
   * Links injection requirements of {@code com.ey.globalreview.android.webview.DpsWebViewClient} to other objects in the Dagger object graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    _networkUtils = (Binding<NetworkUtils>) linker.requestBinding("com.ey.globalreview.android.utils.NetworkUtils", DpsWebViewClient.class);
    _navigationController = (Binding<NavigationController>) linker.requestBinding("com.ey.globalreview.android.folioview.controller.NavigationController", DpsWebViewClient.class);
  }

  /**
   * Upon constructing the class, let the everyone know what objects this class requires.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      injectMembersBindings.add(_networkUtils);
      injectMembersBindings.add(_navigationController);
  }

  /**
   * Returns a fully-injected instance of {@code com.ey.globalreview.android.webview.DpsWebViewClient}.
   * This is applied when this class is instantiated and has all of its members injected.
   */
  @Override
  public DpsWebViewClient get() {
    DpsWebViewClient result = new DpsWebViewClient();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, satisfying the dependencies of {@code com.ey.globalreview.android.webview.DpsWebViewClient}. This is applied to injectMembers
   * which are manually newed up in code.
   */
  @Override
  public void injectMembers(DpsWebViewClient object) {
      object._networkUtils = _networkUtils.get();
      object._navigationController = _navigationController.get();
  }
}
