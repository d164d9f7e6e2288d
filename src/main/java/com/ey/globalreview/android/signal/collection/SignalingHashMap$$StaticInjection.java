/*
 * Dagger static injection for SignalingHashMap: attach resolves the SignalFactory binding through
 * the linker, and inject copies the resolved factory into the map class's static field.
 */
package com.ey.globalreview.android.signal.collection;

import com.ey.globalreview.android.signal.SignalFactory;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.StaticInjection;

/**
 * A Dagger adapter for {@code SignalingHashMap}.
 */
public final class SignalingHashMap$$StaticInjection extends StaticInjection {
  private Binding<SignalFactory> _signalFactory;

  @Override
  public void attach(Linker linker) {
    _signalFactory = (Binding<SignalFactory>) linker.requestBinding("com.ey.globalreview.android.signal.SignalFactory", SignalingHashMap.class);
  }

  @Override
  public void inject() {
    // Needs attach to have run first; otherwise this binding field is null.
    SignalingHashMap._signalFactory = _signalFactory.get();
  }
}
