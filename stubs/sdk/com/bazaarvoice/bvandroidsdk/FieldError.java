// Stand-in for Bazaarvoice's FieldError (one rejected field of a submission).
package com.bazaarvoice.bvandroidsdk;

public class FieldError {
    final String field;
    private final String message;

    public FieldError(String field, String message) {
        this.field = field;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
