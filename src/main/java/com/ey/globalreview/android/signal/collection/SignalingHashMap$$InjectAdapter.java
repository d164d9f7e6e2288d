/*
 * Dagger binding that supplies SignalingHashMap instances through its no-argument constructor.
 */
package com.ey.globalreview.android.signal.collection;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding for {@code SignalingHashMap}'s default constructor
 */
public final class SignalingHashMap$$InjectAdapter extends Binding<SignalingHashMap> implements Provider<SignalingHashMap> {
  public SignalingHashMap$$InjectAdapter() {
    // The false flag makes the binding non-singleton, so each get call builds a separate map.
    super("com.ey.globalreview.android.signal.collection.SignalingHashMap<K, V>", "members/com.ey.globalreview.android.signal.collection.SignalingHashMap", false, SignalingHashMap.class);
  }

  @Override
  public SignalingHashMap get() {
    return new SignalingHashMap();
  }
}
