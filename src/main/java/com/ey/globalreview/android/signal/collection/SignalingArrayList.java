/*
 * ArrayList that reports the elements affected by its add, addAll, remove, removeAll and clear
 * overrides on an add or remove signal, which observers reach through the SignalingList getters.
 * Every instance builds its three signals from a static SignalFactory, so static injection must
 * set that factory before the first instance is constructed. Each dispatch happens after the
 * backing list has changed, so listeners already see the new contents.
 */
package com.ey.globalreview.android.signal.collection;

import com.ey.globalreview.android.signal.Signal;
import com.ey.globalreview.android.signal.SignalFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class SignalingArrayList<E> extends ArrayList<E> implements SignalingList<E> {
    private static final long serialVersionUID = 4281171889657403472L;
    /**
     * Static and filled by SignalingArrayList$$StaticInjection; while it is still null,
     * constructing a list throws NullPointerException in the field initializers below.
     */
    @Inject static SignalFactory _signalFactory;

    protected final SignalFactory.SignalImpl<List<E>> _addSignal = _signalFactory
            .createSignal();
    protected final SignalFactory.SignalImpl<List<E>> _removeSignal = _signalFactory
            .createSignal();
    /**
     * Returned by getReorderSignal; protected, like the other two signals, so subclasses can
     * dispatch on it.
     */
    protected final SignalFactory.SignalImpl<List<E>> _reorderSignal = _signalFactory
            .createSignal();

    @Override
    public boolean add(E object) {
        boolean result = false;
        // ArrayList.add returns true for any element, so each successful add dispatches a
        // one-element list.
        if (super.add(object)) {
            List<E> elements = new ArrayList<E>();
            elements.add(object);
            _addSignal.dispatch(elements);
            result = true;
        }
        return result;
    }

    @Override
    public void add(int index, E object) {
        // An out-of-range index throws from super.add before anything is dispatched.
        super.add(index, object);
        List<E> elements = new ArrayList<E>();
        elements.add(object);
        _addSignal.dispatch(elements);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        boolean result = false;
        // super.addAll is false for an empty collection, so adding nothing fires no signal; adding
        // [a, b] dispatches a copy [a, b].
        if (super.addAll(collection)) {
            _addSignal.dispatch(new ArrayList<E>(collection));
            result = true;
        }
        return result;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        boolean result = false;
        if (super.addAll(index, collection)) {
            ArrayList<E> elements = new ArrayList<E>(collection);
            _addSignal.dispatch(elements);
            result = true;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void clear() {
        if (!isEmpty()) {
            // The snapshot must be taken before super.clear, since the elements are gone
            // afterwards; the empty check skips a signal when clearing an empty list.
            List<E> removed = (List<E>) this.clone();
            super.clear();
            _removeSignal.dispatch(removed);
        }
    }

    @Override
    public E remove(int index) {
        List<E> elements = new ArrayList<E>();
        E removed = super.remove(index);
        // A null element is removed from the list but, by this check, not reported on the remove
        // signal.
        if (removed != null) {
            elements.add(removed);
            _removeSignal.dispatch(elements);
        }
        return removed;
    }

    @Override
    public boolean remove(Object object) {
        boolean result = false;
        if (super.remove(object)) {
            List<E> elements = new ArrayList<E>();
            @SuppressWarnings("unchecked") // the removed object was found in this list, so it is an E
            E element = (E) object;
            elements.add(element);
            _removeSignal.dispatch(elements);
            result = true;
        }
        return result;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean result = false;
        // The signal carries each element of this list that the argument collection holds, once
        // for each time it occurs here.
        List<E> removedCollection = new ArrayList<E>();
        // Collected before super.removeAll because the elements are gone afterwards; with this
        // list [a, b, a] and argument {a}, the signal carries [a, a].
        for (E element : this) {
            if (collection.contains(element)) {
                removedCollection.add(element);
            }
        }
        if (super.removeAll(collection))
        {
            _removeSignal.dispatch(removedCollection);
            result = true;
        }

        return result;
    }

    @Override
    public Signal<List<E>> getAddSignal() {
        return _addSignal;
    }

    @Override
    public Signal<List<E>> getRemoveSignal() {
        return _removeSignal;
    }

    @Override
    public Signal<List<E>> getReorderSignal() {
        return _reorderSignal;
    }
}
