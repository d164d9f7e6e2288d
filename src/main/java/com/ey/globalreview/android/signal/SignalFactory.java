package com.ey.globalreview.android.signal;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SignalFactory {

    @Inject
    public SignalFactory() {
    }

    public <T> SignalImpl<T> createSignal() {
        return new SignalImpl<T>();
    }

    /**
     * A signal its owner can dispatch on. A handler is held once however often it is added, and
     * handlers may add or remove handlers while a dispatch runs.
     */
    public static class SignalImpl<T> implements Signal<T> {
        private final Set<Handler<T>> _handlers = new CopyOnWriteArraySet<Handler<T>>();

        @Override
        public void add(Handler<T> handler) {
            _handlers.add(handler);
        }

        @Override
        public void remove(Handler<T> handler) {
            _handlers.remove(handler);
        }

        public void dispatch(T data) {
            for (Handler<T> handler : _handlers) {
                handler.onDispatch(data);
            }
        }
    }
}
