package com.ey.globalreview.android.webview;

import com.ey.globalreview.android.analytics.TrackerService;
import com.ey.globalreview.android.folioview.gesture.OnGestureListener;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.internal.Binding<DpsWebViewGestureListener>}
 * implementation which satisfies Dagger's injection requirements for
 * {@code DpsWebViewGestureListener}.
 */
public final class DpsWebViewGestureListener$$InjectAdapter extends Binding<DpsWebViewGestureListener>
    implements MembersInjector<DpsWebViewGestureListener> {
  private Binding<TrackerService> _trackerService;
  private Binding<OnGestureListener.SimpleOnGestureListener> supertype;

  /**
   * Creates a binding for {@code DpsWebViewGestureListener}.
   */
  public DpsWebViewGestureListener$$InjectAdapter() {
    super(null, "members/com.ey.globalreview.android.webview.DpsWebViewGestureListener", false, DpsWebViewGestureListener.class);
  }

  /**
   * Links injection requirements of {@code DpsWebViewGestureListener} to other objects in the Dagger object graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    _trackerService = (Binding<TrackerService>) linker.requestBinding("com.ey.globalreview.android.analytics.TrackerService", DpsWebViewGestureListener.class);
    supertype = (Binding<OnGestureListener.SimpleOnGestureListener>) linker.requestBinding("members/com.ey.globalreview.android.folioview.gesture.OnGestureListener$SimpleOnGestureListener", DpsWebViewGestureListener.class, false, true);
  }

  /**
   * Upon constructing the class, let the everyone know what objects this class requires.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_trackerService);
    injectMembersBindings.add(supertype);
  }


  /**
   * Injects any {@code @Inject} annotated fields in the given instance, satisfying the dependencies of {@code DpsWebViewGestureListener}. This is applied to injectMembers
   * which are manually newed up in code.
   */
  @Override
  public void injectMembers(DpsWebViewGestureListener object) {
    object._trackerService = _trackerService.get();
    supertype.injectMembers(object);
  }
}
