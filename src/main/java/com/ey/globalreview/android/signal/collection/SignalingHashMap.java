/*
 * HashMap whose put, putAll, remove, removeAll and clear report the affected values, not keys, on
 * an add or remove signal once the map has changed. Both signals come from a static SignalFactory,
 * which static injection must set before any instance is built.
 */
package com.ey.globalreview.android.signal.collection;

import com.ey.globalreview.android.signal.Signal;
import com.ey.globalreview.android.signal.SignalFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Same as a HashMap except add or remove will generate signals which dispatch the added or removed values
 * @param <K> Map's Key type
 * @param <V> Map's Value type
 */
public class SignalingHashMap<K, V> extends HashMap<K, V> implements SignalingMap<K, V> {
    private static final long serialVersionUID = 6199928296346095212L;
    @Inject static SignalFactory _signalFactory;
    
    protected final SignalFactory.SignalImpl<List<V>> _addSignal = _signalFactory.createSignal();
    protected final SignalFactory.SignalImpl<List<V>> _removeSignal = _signalFactory.createSignal();
    
    @Override
    public void clear() {
        // Values are copied before super.clear empties the map, and clearing an already empty map
        // fires no signal.
        final List<V> currentValues = new ArrayList<V>(this.values());
        super.clear();
        if(!currentValues.isEmpty()) {
            _removeSignal.dispatch(currentValues);
        }
    }
    
    @Override
    public V put(K key, V value) {
        // Each put dispatches the new value even when it replaces an old one, and the old value is
        // not sent on the remove signal: put(k, 1) then put(k, 2) gives add signals [1] then [2].
        V oldValue = super.put(key, value);
        List<V> valueList = new ArrayList<V>();
        valueList.add(value);
        
        _addSignal.dispatch(valueList);
        return oldValue;
    }
    
    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        Set<? extends Entry<? extends K, ? extends V>> entrySet = map.entrySet();
        for(Entry<? extends K, ? extends V> entry: entrySet) {
            // Calling super.put skips this class's put, so the whole batch fires one add signal
            // instead of one per entry.
            super.put(entry.getKey(), entry.getValue());
        }
        
        if(!map.isEmpty()) {
            _addSignal.dispatch(new ArrayList<V>(map.values()));
        }
    }
    
    @Override
    public V remove(Object key) {
        V result = super.remove(key);
        
        // A null result, whether from an absent key or a key mapped to null, fires no signal.
        if(result != null) {
            final List<V> removedList = new ArrayList<V>();
            removedList.add(result);
            _removeSignal.dispatch(removedList);
        }
        
        return result;
    }

    /**
     * Removes each listed key and sends all values found in one remove signal; keys [a, b, a] on
     * {a=1} remove a once and dispatch [1].
     */
    public void removeAll(List<? extends K> keys) {
        final List<V> removedValues = new  ArrayList<V>();
        V removedValue;
        for (K key : keys) {
            removedValue = super.remove(key);
            if(removedValue != null) {
                removedValues.add(removedValue);
            }
        }
        if(!removedValues.isEmpty()) {
            _removeSignal.dispatch(removedValues);
        }
    }

    @Override
    public Signal<List<V>> getAddSignal() {
        return _addSignal;
    }

    @Override
    public Signal<List<V>> getRemoveSignal() {
        return _removeSignal;
    }
    
    @Override
    public Map<K, V> clone() {
        // The copy is a plain HashMap, so it carries no signals and later changes to it dispatch
        // nothing.
        return new HashMap<K, V>(this);
    }
}
