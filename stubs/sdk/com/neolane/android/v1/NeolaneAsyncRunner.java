// Stand-in for Adobe Campaign Classic's NeolaneAsyncRunner: records device registration and receive notifications
// with the Neolane settings and answers through the listener on the main thread.
package com.neolane.android.v1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

public class NeolaneAsyncRunner {
    private final Neolane neolane;

    public NeolaneAsyncRunner(Neolane neolane) {
        this.neolane = neolane;
    }

    public interface RequestListener {
        void onComplete(String response, Object state);

        void onNeolaneException(NeolaneException exception, Object state);

        void onIOException(IOException exception, Object state);
    }

    public void registerDevice(String token, String userKey, Map<String, Object> additionalParams, Context context,
                               RequestListener listener) {
        answer("register token=" + token + " userKey=" + userKey + " params=" + additionalParams, listener);
    }

    public void notifyReceive(Integer messageId, String deliveryId, RequestListener listener) {
        answer("receive messageId=" + messageId + " deliveryId=" + deliveryId, listener);
    }

    /**
     * No request reaches a Campaign server here, so onIOException is never called, while the
     * Campaign SDK reports network failures through it.
     */
    private void answer(String call, RequestListener listener) {
        String key = neolane.getIntegrationKey();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (key == null || key.isEmpty()) {
                listener.onNeolaneException(new NeolaneException("No integration key set"), null);
            } else {
                neolane.calls.add(call);
                listener.onComplete(call, null);
            }
        });
    }
}
