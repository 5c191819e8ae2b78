/*
 * Adapts the SDK's feedback submission callback into a single Boolean: true on success, false on
 * any failure.
 */
package telrirel.com.beautycard.main.product.review

import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionCallback
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionException
import com.bazaarvoice.bvandroidsdk.FeedbackSubmissionResponse

class FeedbackCallback(private val onCompleted: (Boolean) -> Unit) : ConversationsSubmissionCallback<FeedbackSubmissionResponse> {

    override fun onSuccess(response: FeedbackSubmissionResponse) {
        onCompleted(true)
    }

    /**
     * The exception is not passed on, so callers only learn that the submission failed.
     */
    override fun onFailure(exception: ConversationsSubmissionException) {
        onCompleted(false)
    }
}
