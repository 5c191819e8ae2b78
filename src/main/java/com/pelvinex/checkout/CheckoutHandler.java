/*
 * Handles a bridge message by arming the controller. It builds a completion that reports success
 * with a null result, wraps it in a DelegatingCallback and stores that on the controller. The
 * fingerprint callback receives the completion only when that DelegatingCallback runs.
 */
package com.pelvinex.checkout;

public final class CheckoutHandler implements BaseBridge.MessageHandler {

  public CheckoutController self;
  public final FingerprintCallback callback;

  public CheckoutHandler(CheckoutController handler, FingerprintCallback callback) {
    self = handler;
    this.callback = callback;
  }

  @Override public final void handle(CheckoutPayload payload, final BaseBridge.ResultCallback resultCallback) throws Exception {
    FingerprintCallback.Completion completion = new FingerprintCallback.Completion() {
        @Override public final void onAuthenticated() {
          resultCallback.onSuccess(null);
        }
    };
    DelegatingCallback delegateCallback = new DelegatingCallback(this, completion);
    self.setCallback(delegateCallback);
  }
}
