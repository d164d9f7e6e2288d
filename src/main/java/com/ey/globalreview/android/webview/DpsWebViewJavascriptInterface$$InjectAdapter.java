package com.ey.globalreview.android.webview;

import com.ey.globalreview.android.folioview.controller.NavigationController;
import com.ey.globalreview.android.utils.ExternalIntentHandler;
import com.ey.globalreview.android.utils.concurrent.ThreadUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.internal.Binding<com.ey.globalreview.android.webview.DpsWebViewJavascriptInterface>}
 * implementation which satisfies Dagger's injection requirements for
 * {@code com.ey.globalreview.android.webview.DpsWebViewJavascriptInterface}.
 */
public final class DpsWebViewJavascriptInterface$$InjectAdapter extends Binding<DpsWebViewJavascriptInterface>
    implements MembersInjector<DpsWebViewJavascriptInterface> {
  private Binding<NavigationController> _navigationController;
  private Binding<ExternalIntentHandler> _externalIntentHandler;
  private Binding<ThreadUtils> _threadUtils;

  /**
   * Creates a binding for {@code com.ey.globalreview.android.webview.DpsWebViewJavascriptInterface}.
   */
  public DpsWebViewJavascriptInterface$$InjectAdapter() {
    super(null, "members/com.ey.globalreview.android.webview.DpsWebViewJavascriptInterface", false, DpsWebViewJavascriptInterface.class);
  }

  /**
   * Links injection requirements of {@code com.ey.globalreview.android.webview.DpsWebViewJavascriptInterface} to other objects in the Dagger object graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    _navigationController = (Binding<NavigationController>) linker.requestBinding("com.ey.globalreview.android.folioview.controller.NavigationController", DpsWebViewJavascriptInterface.class);
    _externalIntentHandler = (Binding<ExternalIntentHandler>) linker.requestBinding("com.ey.globalreview.android.utils.ExternalIntentHandler", DpsWebViewJavascriptInterface.class);
    _threadUtils = (Binding<ThreadUtils>) linker.requestBinding("com.ey.globalreview.android.utils.concurrent.ThreadUtils", DpsWebViewJavascriptInterface.class);
  }

  /**
   * Upon constructing the class, let the everyone know what objects this class requires.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_navigationController);
    injectMembersBindings.add(_externalIntentHandler);
    injectMembersBindings.add(_threadUtils);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, satisfying the dependencies of {@code com.ey.globalreview.android.webview.DpsWebViewJavascriptInterface}. This is applied to injectMembers
   * which are manually newed up in code.
   */
  @Override
  public void injectMembers(DpsWebViewJavascriptInterface object) {
    object._navigationController = _navigationController.get();
    object._externalIntentHandler = _externalIntentHandler.get();
    object._threadUtils = _threadUtils.get();
  }
}
