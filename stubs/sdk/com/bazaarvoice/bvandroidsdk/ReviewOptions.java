// Stand-in for Bazaarvoice's ReviewOptions: the sort and filter fields of a reviews request.
package com.bazaarvoice.bvandroidsdk;

public final class ReviewOptions {
    private ReviewOptions() {
    }

    public enum Sort { Helpfulness, Rating, SubmissionTime }

    public enum Filter { Rating, ContentLocale }
}
