/*
 * Checks the add and remove signals of SignalingArrayList and SignalingHashMap. Each change
 * dispatches one list of the affected elements (for the map, its values) to handlers that record
 * them. Changes that affect nothing dispatch nothing, and a removed handler gets no further
 * dispatches.
 */
package com.ey.globalreview.android.signal.collection;

import static org.junit.Assert.assertEquals;

import com.ey.globalreview.android.signal.Signal;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignalingCollectionsTest {

    @Test
    public void aListDispatchesWhatWasAddedAndRemoved() {
        SignalingArrayList<String> list = new SignalingArrayList<String>();
        List<List<String>> added = new ArrayList<List<String>>();
        List<List<String>> removed = new ArrayList<List<String>>();
        // The handler is kept in a variable so the same reference can be removed later.
        Signal.Handler<List<String>> addHandler = added::add;
        list.getAddSignal().add(addHandler);
        list.getRemoveSignal().add(removed::add);

        // Expected dispatches in order: adding "a" sends [a] and addAll sends [b, c] together.
        // Removing "missing" sends nothing. removeAll sends both copies of "x". The first clear
        // sends [a, c] and the second, on an empty list, sends nothing. Adding "d" after the add
        // handler is removed goes unrecorded.
        list.add("a");
        list.addAll(List.of("b", "c"));
        list.remove("b");
        list.remove("missing");
        list.addAll(List.of("x", "x"));
        list.removeAll(List.of("x", "missing"));
        list.clear();
        list.clear();
        list.getAddSignal().remove(addHandler);
        list.add("d");

        assertEquals(List.of(List.of("a"), List.of("b", "c"), List.of("x", "x")), added);
        assertEquals(List.of(List.of("b"), List.of("x", "x"), List.of("a", "c")), removed);
    }

    @Test
    public void aMapDispatchesTheValuesAddedAndRemoved() {
        SignalingHashMap<String, String> map = new SignalingHashMap<String, String>();
        List<List<String>> added = new ArrayList<List<String>>();
        List<List<String>> removed = new ArrayList<List<String>>();
        Signal.Handler<List<String>> removeHandler = removed::add;
        map.getAddSignal().add(added::add);
        map.getRemoveSignal().add(removeHandler);

        // Each put sends its single value. removeAll takes keys and sends the removed values,
        // skipping the absent key: [two, three]. Once the remove handler is gone, the clear that
        // drops "four" goes unrecorded, while the put of "four" is still recorded.
        map.put("1", "one");
        map.put("2", "two");
        map.put("3", "three");
        map.remove("1");
        map.removeAll(List.of("2", "3", "missing"));
        map.getRemoveSignal().remove(removeHandler);
        map.put("4", "four");
        map.clear();

        assertEquals(List.of(List.of("one"), List.of("two"), List.of("three"), List.of("four")), added);
        assertEquals(List.of(List.of("one"), List.of("two", "three")), removed);
    }
}
