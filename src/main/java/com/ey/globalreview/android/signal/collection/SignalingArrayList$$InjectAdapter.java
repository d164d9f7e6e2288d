/*
 * Dagger binding that lets the object graph supply SignalingArrayList instances through its
 * no-argument constructor.
 */
package com.ey.globalreview.android.signal.collection;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding for {@code SignalingArrayList}'s default constructor
 */
public final class SignalingArrayList$$InjectAdapter extends Binding<SignalingArrayList> implements Provider<SignalingArrayList> {
  public SignalingArrayList$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so every injection point gets its own
    // list.
    super("com.ey.globalreview.android.signal.collection.SignalingArrayList<E>", "members/com.ey.globalreview.android.signal.collection.SignalingArrayList", false, SignalingArrayList.class);
  }

  @Override
  public SignalingArrayList get() {
    return new SignalingArrayList();
  }
}
