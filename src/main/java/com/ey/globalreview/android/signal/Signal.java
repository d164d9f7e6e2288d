package com.ey.globalreview.android.signal;

/**
 * Something that can be listened to: each added handler receives every dispatched value until it
 * is removed.
 */
public interface Signal<T> {

    void add(Handler<T> handler);

    void remove(Handler<T> handler);

    interface Handler<T> {
        void onDispatch(T data);
    }
}
