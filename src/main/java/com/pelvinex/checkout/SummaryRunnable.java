package com.pelvinex.checkout;

/**
 * Runs on the UI thread and passes its summary to the callback of the session held by the owning
 * handler's bridge.
 */
public final class SummaryRunnable implements Runnable {
    public SummaryHandler owner;
    public VisaPaymentSummary summary;
    public SummaryRunnable(SummaryHandler owner, VisaPaymentSummary summary) {
        this.owner = owner;
        this.summary = summary;
    }
    @Override
    public final void run() {
        WebViewBridge.sessionOf(owner.bridge).getCallback().onComplete(summary);
    }
}
