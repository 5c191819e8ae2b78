// Stand-in for Bazaarvoice's LoadCallDisplay: a prepared display request, answered on the main thread.
package com.bazaarvoice.bvandroidsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public class LoadCallDisplay<RequestType, ResponseType> {
    private final Callable<ResponseType> call;

    LoadCallDisplay(Callable<ResponseType> call) {
        this.call = call;
    }

    public void loadAsync(ConversationsDisplayCallback<ResponseType> callback) {
        // Runs the request on the main thread too, unlike the SDK's background request.
        new Handler(Looper.getMainLooper()).post(() -> {
            ResponseType response;
            try {
                response = call.call();
            } catch (Exception e) {
                callback.onFailure(new ConversationsException(String.valueOf(e.getMessage())));
                return;
            }
            callback.onSuccess(response);
        });
    }
}
