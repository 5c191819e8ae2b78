// Stand-in for Bazaarvoice's BVConversationsClient: submissions go into the in-memory store of BVSDK and display
// requests are answered from it with the request's filters, sorts, offset and limit.
package com.bazaarvoice.bvandroidsdk;

import com.bazaarvoice.bvandroidsdk.types.FeedbackType;
import com.bazaarvoice.bvandroidsdk.types.FeedbackVoteType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Answers display, review and feedback calls from the in-memory lists of BVSDK, where the
 * library's client sends them to the Bazaarvoice Conversations API over the network.
 */
public class BVConversationsClient {
    private final BVSDK sdk;

    private BVConversationsClient(BVSDK sdk) {
        this.sdk = sdk;
    }

    public static class Builder {
        private final BVSDK sdk;

        public Builder(BVSDK sdk) {
            this.sdk = sdk;
        }

        public BVConversationsClient build() {
            return new BVConversationsClient(sdk);
        }
    }

    public LoadCallDisplay<ReviewsRequest, ReviewResponse> prepareCall(ReviewsRequest request) {
        return new LoadCallDisplay<>(() -> display(request));
    }

    public LoadCallSubmission<ReviewSubmissionRequest, ReviewSubmissionResponse> prepareCall(ReviewSubmissionRequest request) {
        return new LoadCallSubmission<>(() -> submit(request.fields));
    }

    public LoadCallSubmission<FeedbackSubmissionRequest, FeedbackSubmissionResponse> prepareCall(FeedbackSubmissionRequest request) {
        return new LoadCallSubmission<>(() -> feedback(request));
    }

    @SuppressWarnings("unchecked")
    private ReviewResponse display(ReviewsRequest request) {
        List<Review> found = new ArrayList<>();
        synchronized (sdk) {
            for (Review review : sdk.reviews) {
                if (!review.productId.equals(request.productId)) continue;
                boolean matches = true;
                for (Object[] filter : request.filters) {
                    List<String> values = (List<String>) filter[2];
                    // Any filter other than Rating is matched against the review's content locale,
                    // while the library filters on the field that each filter names.
                    String value = filter[0] == ReviewOptions.Filter.Rating ? String.valueOf(review.getRating()) : review.contentLocale;
                    matches &= values.contains(value);
                }
                if (matches) found.add(review);
            }
        }
        Comparator<Review> order = null;
        for (Object[] sort : request.sorts) {
            Comparator<Review> next;
            switch ((ReviewOptions.Sort) sort[0]) {
                case Helpfulness:
                    next = Comparator.comparingInt(r -> r.totalPositiveFeedbackCount);
                    break;
                case Rating:
                    next = Comparator.comparingInt(Review::getRating);
                    break;
                default:
                    next = Comparator.comparing(Review::getSubmissionDate);
            }
            if (sort[1] == SortOrder.DESC) next = next.reversed();
            order = order == null ? next : order.thenComparing(next);
        }
        if (order != null) found.sort(order);
        int from = Math.min(request.offset, found.size());
        int to = Math.min(from + request.limit, found.size());
        return new ReviewResponse(new ArrayList<>(found.subList(from, to)));
    }

    private ReviewSubmissionResponse submit(ReviewSubmissionRequest.Builder fields) throws ConversationsSubmissionException {
        if (fields.rating == null || fields.rating < 1 || fields.rating > 5) {
            throw new ConversationsSubmissionException(Collections.singletonList(new FieldError("rating", "Please give a rating from 1 to 5.")));
        }
        Review review = new Review(UUID.randomUUID().toString(), fields.productId, fields.title, fields.reviewText,
                fields.userNickname, fields.userLocation, fields.rating, fields.recommended, new Date(),
                new ArrayList<>(fields.photos), Locale.getDefault().toString());
        if (fields.action == Action.Submit) {
            synchronized (sdk) {
                sdk.reviews.add(review);
            }
        }
        return new ReviewSubmissionResponse();
    }

    private FeedbackSubmissionResponse feedback(FeedbackSubmissionRequest request) {
        synchronized (sdk) {
            sdk.feedback.add(request);
            for (Review review : sdk.reviews) {
                if (!review.getId().equals(request.contentId)) continue;
                if (request.type == FeedbackType.INAPPROPRIATE) review.totalInappropriateFeedbackCount++;
                else if (request.vote == FeedbackVoteType.POSITIVE) review.totalPositiveFeedbackCount++;
                else review.totalNegativeFeedbackCount++;
            }
        }
        return new FeedbackSubmissionResponse();
    }
}
