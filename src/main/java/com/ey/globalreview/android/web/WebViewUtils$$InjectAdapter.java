package com.ey.globalreview.android.web;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<com.ey.globalreview.android.web.WebViewUtils>}
 * implementation which satisfies Dagger's injection requirements for
 * {@code com.ey.globalreview.android.web.WebViewUtils}.
 */
public final class WebViewUtils$$InjectAdapter extends Binding<WebViewUtils>
    implements Provider<WebViewUtils> {
  /**
   * Creates a binding for {@code com.ey.globalreview.android.web.WebViewUtils}.
   */
  public WebViewUtils$$InjectAdapter() {
    super("com.ey.globalreview.android.web.WebViewUtils", "members/com.ey.globalreview.android.web.WebViewUtils", true, WebViewUtils.class);
  }

  /**
   * Creates a new {@code com.ey.globalreview.android.web.WebViewUtils} for each
   * injected Dagger Provider.
   */
  @Override
  public WebViewUtils get() {
    return new WebViewUtils();
  }
}
