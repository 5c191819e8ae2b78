package com.pelvinex.checkout;

/**
 * How a stored checkout value is kept: behind the fingerprint, encrypted, or for the session.
 */
public enum CheckoutScope {
    FINGERPRINT,
    ENCRYPTED,
    SESSION
}
