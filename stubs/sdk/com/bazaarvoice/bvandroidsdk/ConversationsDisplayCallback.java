// Stand-in for Bazaarvoice's ConversationsDisplayCallback.
package com.bazaarvoice.bvandroidsdk;

public interface ConversationsDisplayCallback<T> {
    void onSuccess(T response);

    void onFailure(ConversationsException exception);
}
