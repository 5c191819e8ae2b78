// Stand-in for Bazaarvoice's ConversationsSubmissionException: the submission's field errors.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class ConversationsSubmissionException extends ConversationsException {
    private final List<FieldError> fieldErrors;

    public ConversationsSubmissionException(List<FieldError> fieldErrors) {
        super("Submission failed");
        this.fieldErrors = fieldErrors;
    }

    public List<FieldError> getFieldErrors() {
        return fieldErrors;
    }
}
