/*
 * Read-only list access plus add, remove and reorder signals, each carrying a list of affected
 * elements.
 */
package com.ey.globalreview.android.signal.collection;

import com.ey.globalreview.android.signal.Signal;

import java.util.List;

public interface SignalingList<E> extends Iterable<E> {

    public E get(int position);

    public int size();

    public Signal<List<E>> getAddSignal();

    public Signal<List<E>> getRemoveSignal();

    public Signal<List<E>> getReorderSignal();

    public <T> T[] toArray(T[] array);

}
