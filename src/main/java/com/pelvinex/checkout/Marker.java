/*
 * Declares an empty interface with no methods to implement.
 */
package com.pelvinex.checkout;

public interface Marker {
}
