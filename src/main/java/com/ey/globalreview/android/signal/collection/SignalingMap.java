/*
 * Read-only map access plus add and remove signals carrying lists of values; the other methods
 * match HashMap's, so SignalingHashMap inherits them and supplies only the signal getters and a
 * clone that returns Map.
 */
package com.ey.globalreview.android.signal.collection;

import com.ey.globalreview.android.signal.Signal;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface SignalingMap<K, V> {
    
    public Signal<List<V>> getAddSignal();
    
    public Signal<List<V>> getRemoveSignal();
    
    public V get(Object key);
    
    public boolean containsKey(Object key);
    
    public boolean containsValue(Object value);
    
    public boolean isEmpty();
    
    public int size();
    
    public Collection<V> values();
    
    public Map<K, V> clone();
    
    public Set<K> keySet();
}
