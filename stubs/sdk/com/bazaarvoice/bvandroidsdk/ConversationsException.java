// Stand-in for Bazaarvoice's ConversationsException.
package com.bazaarvoice.bvandroidsdk;

public class ConversationsException extends Exception {
    public ConversationsException(String message) {
        super(message);
    }
}
