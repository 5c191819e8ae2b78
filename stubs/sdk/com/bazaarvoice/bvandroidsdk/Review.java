// Stand-in for Bazaarvoice's Review: a review kept by the in-memory store.
package com.bazaarvoice.bvandroidsdk;

import java.util.Date;
import java.util.List;

public class Review {
    private final String id;
    final String productId;
    private final String title;
    private final String reviewText;
    private final String userNickname;
    final String userLocation;
    private final Integer rating;
    private final Boolean recommended;
    private final Date submissionDate;
    private final List<Photo> photos;
    final String contentLocale;
    int totalPositiveFeedbackCount;
    int totalNegativeFeedbackCount;
    int totalInappropriateFeedbackCount;

    Review(String id, String productId, String title, String reviewText, String userNickname, String userLocation,
           Integer rating, Boolean recommended, Date submissionDate, List<Photo> photos, String contentLocale) {
        this.id = id;
        this.productId = productId;
        this.title = title;
        this.reviewText = reviewText;
        this.userNickname = userNickname;
        this.userLocation = userLocation;
        this.rating = rating;
        this.recommended = recommended;
        this.submissionDate = submissionDate;
        this.photos = photos;
        this.contentLocale = contentLocale;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getReviewText() {
        return reviewText;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public Integer getRating() {
        return rating;
    }

    public Boolean getRecommended() {
        return recommended;
    }

    public Date getSubmissionDate() {
        return submissionDate;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    /** Reviews written through this store are never syndicated from another site. */
    public boolean getSyndicated() {
        return false;
    }
}
