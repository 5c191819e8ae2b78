// Stand-in for Bazaarvoice's FeedbackSubmissionRequest: a helpfulness vote or an inappropriate report on a review.
package com.bazaarvoice.bvandroidsdk;

import com.bazaarvoice.bvandroidsdk.types.FeedbackContentType;
import com.bazaarvoice.bvandroidsdk.types.FeedbackType;
import com.bazaarvoice.bvandroidsdk.types.FeedbackVoteType;

public class FeedbackSubmissionRequest {
    final String contentId;
    final FeedbackContentType contentType;
    final FeedbackType type;
    final FeedbackVoteType vote;

    private FeedbackSubmissionRequest(Builder builder) {
        contentId = builder.contentId;
        contentType = builder.contentType;
        type = builder.type;
        vote = builder.vote;
    }

    public static class Builder {
        private final String contentId;
        private FeedbackContentType contentType;
        private FeedbackType type;
        private FeedbackVoteType vote;

        public Builder(String contentId) {
            this.contentId = contentId;
        }

        public Builder feedbackContentType(FeedbackContentType contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder feedbackType(FeedbackType type) {
            this.type = type;
            return this;
        }

        public Builder feedbackVote(FeedbackVoteType vote) {
            this.vote = vote;
            return this;
        }

        public FeedbackSubmissionRequest build() {
            return new FeedbackSubmissionRequest(this);
        }
    }
}
