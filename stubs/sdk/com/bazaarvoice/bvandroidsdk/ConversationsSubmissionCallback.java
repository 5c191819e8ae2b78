// Stand-in for Bazaarvoice's ConversationsSubmissionCallback.
package com.bazaarvoice.bvandroidsdk;

public interface ConversationsSubmissionCallback<T> {
    void onSuccess(T response);

    void onFailure(ConversationsSubmissionException exception);
}
