// Stand-in for Bazaarvoice's FeedbackSubmissionResponse (answer to recorded feedback).
package com.bazaarvoice.bvandroidsdk;

public class FeedbackSubmissionResponse {
    FeedbackSubmissionResponse() {
    }
}
