/*
 * Declares a single no-argument action, which DelegatingCallback implements.
 */
package com.pelvinex.checkout;

public interface Callback {

    void run();
}
