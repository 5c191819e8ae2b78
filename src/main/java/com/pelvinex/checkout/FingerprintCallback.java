package com.pelvinex.checkout;

/**
 * A fingerprint callback that uses a {@link Completion} to indicate fingerprint
 * completion.
 */
public interface FingerprintCallback extends CheckoutUtils.CheckoutCallback {
    /**
     * Fingerprint completion status.
     */
    interface Completion {
        /**
         * User authenticated.
         */
        void onAuthenticated();
    }

    /**
     * Called with the fingerprint completion.
     */
    void onCompletion(FingerprintCallback.Completion completion);
}
