package com.pelvinex.checkout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Publish-subscribe registry keyed by event name in one static map. addListener creates an event's
 * list on first use and appends to it, dispatch calls each listener in the order added, and
 * removeListener drops the first equal entry. Events without a list are ignored.
 */
public final class EventBus {

    public static Map<String, List<ValueListener>> listeners = new HashMap<>();

    public static void removeListener(String event, ValueListener listener) {
        List<ValueListener> list = listeners.get(event);
        if (list == null) {
            return;
        }
        list.remove(listener);
    }

    public static <T> void dispatch(String event, T data) {
        List<ValueListener> list = listeners.get(event);
        if (list == null) {
            return;
        }

        // Adding or removing a listener for this event from inside onValue makes the ArrayList
        // iterator throw ConcurrentModificationException.
        for (ValueListener handler : list) {
            handler.onValue(data);
        }
    }

    public static void addListener(String event, ValueListener listener) {
        List<ValueListener> list = listeners.get(event);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(event, list);
        }
        list.add(listener);
    }
}
