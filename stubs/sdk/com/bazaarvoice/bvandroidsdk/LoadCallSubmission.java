// Stand-in for Bazaarvoice's LoadCallSubmission: a prepared submission, answered on the main thread.
package com.bazaarvoice.bvandroidsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public class LoadCallSubmission<RequestType, ResponseType> {
    private final Callable<ResponseType> call;

    LoadCallSubmission(Callable<ResponseType> call) {
        this.call = call;
    }

    public void loadAsync(ConversationsSubmissionCallback<ResponseType> callback) {
        // Runs the submission on the main thread too, unlike the SDK's background request.
        new Handler(Looper.getMainLooper()).post(() -> {
            ResponseType response;
            try {
                response = call.call();
            } catch (ConversationsSubmissionException e) {
                callback.onFailure(e);
                return;
            } catch (Exception e) {
                callback.onFailure(new ConversationsSubmissionException(java.util.Collections.emptyList()));
                return;
            }
            callback.onSuccess(response);
        });
    }
}
