/*
 * Turns a review response into list items that remember the user's helpful, not-helpful and report
 * selections, and submits those three kinds of feedback through the SDK. Each action builds a
 * request, submits it, records the outcome in reviewStates via updateState, then calls its own
 * callback. mapReviews reads the same map by review id, so items built later show those buttons as
 * selected. Mapping runs in an async job on the caller's scope, and its result is handed over on
 * the main dispatcher.
 */
package telrirel.com.beautycard.main.product.review

import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BVSDK
import com.bazaarvoice.bvandroidsdk.FeedbackSubmissionRequest
import com.bazaarvoice.bvandroidsdk.ReviewResponse
import com.bazaarvoice.bvandroidsdk.types.FeedbackContentType
import com.bazaarvoice.bvandroidsdk.types.FeedbackType
import com.bazaarvoice.bvandroidsdk.types.FeedbackVoteType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import telrirel.com.beautycard.main.product.review.holder.ReviewHolder
import telrirel.com.beautycard.main.product.review.holder.ReviewHolder.Action
import telrirel.com.beautycard.main.product.review.holder.ReviewHolder.Model as ReviewItem

class ReviewService {

    // map to keep track of already activated buttons
    private val reviewStates = hashMapOf<String, ReviewState>()

    /**
     * Runs on the given scope's dispatcher; a review id absent from the map gets all three flags
     * false.
     */
    fun mapReviews(
            scope: CoroutineScope,
            reviewResponse: ReviewResponse,
            onMapCompleted: (List<ReviewItem>) -> Unit,
            onActionEvent: (ReviewHolder, Action) -> Unit
    ) {
        val mapReviews: Deferred<List<ReviewItem>> = scope.async {
            reviewResponse.results.map { review ->
                if (reviewStates.containsKey(review.id)) {
                    val reviewState: ReviewState? = reviewStates[review.id]
                    ReviewItem(
                            isNegativeSelected = reviewState?.isNegative ?: false,
                            isPositiveSelected = reviewState?.isPositive ?: false,
                            isReportSelected = reviewState?.isReported ?: false,
                            review,
                            onActionEvent
                    )
                } else {
                    ReviewItem(false, false, false, review, onActionEvent)
                }
            }.toList()
        }

        // A separate Main-dispatcher coroutine awaits the list so that onMapCompleted runs on the
        // main thread.
        scope.launch(Dispatchers.Main) {
            onMapCompleted(mapReviews.await())
        }
    }

    fun onNegativeAction(contentId: String, onCompleted: (Boolean) -> Unit) {
        val request = FeedbackSubmissionRequest.Builder(contentId)
                .feedbackContentType(FeedbackContentType.REVIEW)
                .feedbackType(FeedbackType.HELPFULNESS)
                .feedbackVote(FeedbackVoteType.NEGATIVE)
                .build()

        // State is updated before onCompleted, so a callback that remaps reviews already sees the
        // new flag.
        submitFeedback(request) {
            updateState(contentId, negative = it)
            onCompleted(it)
        }
    }

    fun onPositiveAction(contentId: String, onCompleted: (Boolean) -> Unit) {
        val request = FeedbackSubmissionRequest.Builder(contentId)
                .feedbackContentType(FeedbackContentType.REVIEW)
                .feedbackType(FeedbackType.HELPFULNESS)
                .feedbackVote(FeedbackVoteType.POSITIVE)
                .build()

        submitFeedback(request) {
            updateState(contentId, positive = it)
            onCompleted(it)
        }
    }

    fun onReportAction(contentId: String, onCompleted: (Boolean) -> Unit) {
        // No vote type is set, so a report only marks the review as inappropriate.
        val request = FeedbackSubmissionRequest.Builder(contentId)
                .feedbackContentType(FeedbackContentType.REVIEW)
                .feedbackType(FeedbackType.INAPPROPRIATE)
                .build()

        submitFeedback(request) {
            updateState(contentId, reported = it)
            onCompleted(it)
        }
    }

    /**
     * Only true values are applied to an existing entry, so a flag never returns to false. A new
     * id always gets an entry: a failed negative vote on "r1" stores (false, false, false), and a
     * later positive success sets only isPositive.
     */
    fun updateState(contentId: String, positive: Boolean = false, negative: Boolean = false, reported: Boolean = false) {
        if (reviewStates.containsKey(contentId)) {
            val state = reviewStates[contentId]
            if (positive) state?.isPositive = positive
            if (negative) state?.isNegative = negative
            if (reported) state?.isReported = reported
        } else
            reviewStates[contentId] = ReviewState(positive, negative, reported)
    }

    private fun submitFeedback(request: FeedbackSubmissionRequest, onCompleted: (Boolean) -> Unit) {
        // A new client is built from the BVSDK singleton on each submission.
        val client = BVConversationsClient.Builder(BVSDK.getInstance()).build()
        val call = client.prepareCall(request)
        call.loadAsync(FeedbackCallback(onCompleted))
    }

    private data class ReviewState(var isPositive: Boolean = false, var isNegative: Boolean = false, var isReported: Boolean = false)
}
