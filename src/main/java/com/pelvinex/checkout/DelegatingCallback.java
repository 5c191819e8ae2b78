/*
 * Adapts a completion to Callback: run passes the stored completion to the fingerprint callback
 * held by the handler that built it.
 */
package com.pelvinex.checkout;

public final class DelegatingCallback implements Callback {
    public FingerprintCallback.Completion completion;
    public CheckoutHandler self;

    public DelegatingCallback(CheckoutHandler self, FingerprintCallback.Completion completion) {
        this.self = self;
        this.completion = completion;
    }

    @Override
    public final void run() {
        self.callback.onCompletion(completion);
    }
}
