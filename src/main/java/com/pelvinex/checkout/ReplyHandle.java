package com.pelvinex.checkout;

/**
 * Declares no methods; WebViewBridge passes empty instances of it to PayloadHandler.onMessage.
 */
public interface ReplyHandle {
}
