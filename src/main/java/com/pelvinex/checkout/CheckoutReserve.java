/*
 * Declares an empty final class that has no fields or methods.
 */
package com.pelvinex.checkout;

public final class CheckoutReserve {}
