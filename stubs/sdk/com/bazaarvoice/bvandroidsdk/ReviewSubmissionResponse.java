// Stand-in for Bazaarvoice's ReviewSubmissionResponse (answer to a stored or previewed review).
package com.bazaarvoice.bvandroidsdk;

public class ReviewSubmissionResponse {
    ReviewSubmissionResponse() {
    }
}
