package com.pelvinex.checkout;

/**
 * Receives the extra data of a bridge message along with a reply handle.
 */
public interface PayloadHandler {
    public void onMessage(Object data, ReplyHandle handle);

}
