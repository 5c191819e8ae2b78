// Stand-in for Bazaarvoice's ReviewSubmissionRequest: the fields of a new review.
package com.bazaarvoice.bvandroidsdk;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReviewSubmissionRequest {
    final Builder fields;

    private ReviewSubmissionRequest(Builder fields) {
        this.fields = fields;
    }

    public static class Builder {
        final Action action;
        final String productId;
        String title;
        String reviewText;
        Boolean recommended;
        Integer rating;
        /**
         * The terms agreement, the email alert flags and the custom parameters are kept but never
         * read by this stub's submit. The Bazaarvoice SDK sends them with the submission instead.
         */
        Boolean agreedToTermsAndConditions;
        boolean sendEmailAlertWhenCommented;
        boolean sendEmailAlertWhenPublished;
        String userLocation;
        String userNickname;
        final Map<String, String> customParameters = new LinkedHashMap<>();
        final List<Photo> photos = new ArrayList<>();

        public Builder(Action action, String productId) {
            this.action = action;
            this.productId = productId;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder reviewText(String reviewText) {
            this.reviewText = reviewText;
            return this;
        }

        public Builder isRecommended(Boolean recommended) {
            this.recommended = recommended;
            return this;
        }

        public Builder rating(int rating) {
            this.rating = rating;
            return this;
        }

        public Builder agreedToTermsAndConditions(Boolean agreed) {
            this.agreedToTermsAndConditions = agreed;
            return this;
        }

        public Builder addCustomSubmissionParameter(String name, String value) {
            customParameters.put(name, value);
            return this;
        }

        public Builder sendEmailAlertWhenCommented(Boolean send) {
            this.sendEmailAlertWhenCommented = send;
            return this;
        }

        public Builder sendEmailAlertWhenPublished(Boolean send) {
            this.sendEmailAlertWhenPublished = send;
            return this;
        }

        public Builder userLocation(String userLocation) {
            this.userLocation = userLocation;
            return this;
        }

        public Builder userNickname(String userNickname) {
            this.userNickname = userNickname;
            return this;
        }

        public Builder addPhoto(File file, String caption) {
            photos.add(new Photo(file.toURI().toString(), caption));
            return this;
        }

        public ReviewSubmissionRequest build() {
            return new ReviewSubmissionRequest(this);
        }
    }
}
