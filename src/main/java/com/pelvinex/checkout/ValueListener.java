package com.pelvinex.checkout;

/**
 * Takes the data value that EventBus.dispatch passes to each listener of an event.
 */
public interface ValueListener<T> {
    public void onValue(T value);

}
