package com.pelvinex.checkout;

import org.json.JSONObject;

// 订单摘要回调处理器，解析传回的 summary 并转成 VisaPaymentSummary
public final class SummaryHandler implements BaseBridge.MessageHandler {
    public final WebViewBridge bridge;

    public SummaryHandler(WebViewBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void handle(CheckoutPayload request, BaseBridge.ResultCallback callback) throws Exception {
        // The extra must be a JSONObject, or the cast throws before any reply.
        JSONObject json = (JSONObject) request.getExtra();
        VisaPaymentSummary summary = new VisaPaymentSummary(json);
        // The bridge gets success with a null result before the summary reaches the session
        // callback.
        callback.onSuccess(null);
        // Delivery is posted to the activity's UI thread through SummaryRunnable.
        bridge.getActivity().runOnUiThread(new SummaryRunnable(this, summary));
    }
}
