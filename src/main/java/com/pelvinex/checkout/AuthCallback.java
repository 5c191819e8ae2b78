/*
 * Adapts fingerprint authentication outcomes to a FingerprintCache.Callback. Success hands over
 * the value captured at construction, and failure delivers null. If the callback throws while
 * receiving that value, it is called again with null.
 */
package com.pelvinex.checkout;

/**
 * Internal class to accept fingerprint authentication callbacks.
 */
public final class AuthCallback implements FingerprintAuthenticator.AuthListener {

    public FingerprintCache outer;

    public FingerprintCache.Callback callback;

    /**
     * Value released to the callback only after successful authentication.
     */
    public Object result;

    public AuthCallback(FingerprintCache outer, FingerprintCache.Callback callback, Object result) {
        this.outer = outer;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void onSuccess() {
        try {
            this.callback.onResult(this.result);
        } catch (Exception e) {
            this.callback.onResult(null);
        }
    }

    @Override
    public final void onFailure() {
        this.callback.onResult(null);
    }
}
