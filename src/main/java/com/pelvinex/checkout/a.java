package com.pelvinex.checkout;

/**
 * The listener the app gives to {@link g#d}: {@link #a(a_2)} hands over the launcher once the
 * checkout is ready, {@link #b(VisaPaymentSummary)} gets the result of the payment.
 */
public abstract class a implements FingerprintCallback {

    public abstract void a(a_2 completion);

    public abstract void b(VisaPaymentSummary summary);

    @Override
    public final void onCompletion(FingerprintCallback.Completion completion) {
        a(new a_2(completion));
    }

    @Override
    public final void onComplete(VisaPaymentSummary summary) {
        b(summary);
    }

    /**
     * Starts the prepared checkout.
     */
    public static final class a_2 {
        private final FingerprintCallback.Completion completion;

        public a_2(FingerprintCallback.Completion completion) {
            this.completion = completion;
        }

        public final void a() {
            completion.onAuthenticated();
        }
    }
}
