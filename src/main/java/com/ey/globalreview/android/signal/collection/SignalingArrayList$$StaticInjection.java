/*
 * Dagger static injection for SignalingArrayList: attach asks the linker for the SignalFactory
 * binding, then inject writes the resolved factory into the list class's static field.
 */
package com.ey.globalreview.android.signal.collection;

import com.ey.globalreview.android.signal.SignalFactory;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.StaticInjection;

/**
 * A Dagger adapter for {@code SignalingArrayList}.
 */
public final class SignalingArrayList$$StaticInjection extends StaticInjection {
  private Binding<SignalFactory> _signalFactory;

  @Override
  public void attach(Linker linker) {
    _signalFactory = (Binding<SignalFactory>) linker.requestBinding("com.ey.globalreview.android.signal.SignalFactory", SignalingArrayList.class);
  }

  @Override
  public void inject() {
    // Must run after attach and before any list is built, because the list's field initializers
    // call this factory.
    SignalingArrayList._signalFactory = _signalFactory.get();
  }
}
