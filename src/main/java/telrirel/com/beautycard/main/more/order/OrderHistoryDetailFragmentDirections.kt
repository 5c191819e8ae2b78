/*
 * Builds the two navigation actions that leave the order detail screen: one to the seller review
 * screen and one to the seller questions screen. Both carry a single consignment code under the
 * key consignmentCode. The constructor is private, so callers use only the companion's static
 * factories, which expose the private data classes as plain NavDirections.
 */
package telrirel.com.beautycard.main.more.order

import android.os.Bundle
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

public class OrderHistoryDetailFragmentDirections private constructor() {
    private data class ActionOrderHistoryDetailFragmentToReviewSellerFragment(
        public val consignmentCode: String
    ) : NavDirections {
        public override val actionId: Int = R.id.action_orderHistoryDetailFragment_to_reviewSellerFragment

        /**
         * A new Bundle is built on each read, so changes made to one returned bundle do not reach
         * later reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("consignmentCode", this.consignmentCode)
                return result
            }
    }

    private data class ActionOrderHistoryDetailFragmentToSellerQuestionsFragment(
        public val consignmentCode: String
    ) : NavDirections {
        public override val actionId: Int = R.id.action_orderHistoryDetailFragment_to_sellerQuestionsFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("consignmentCode", this.consignmentCode)
                return result
            }
    }

    public companion object {
        @JvmStatic
        public fun actionToReviewSellerFragment(consignmentCode: String): NavDirections =
                ActionOrderHistoryDetailFragmentToReviewSellerFragment(consignmentCode)

        @JvmStatic
        public fun actionToSellerQuestionsFragment(consignmentCode: String): NavDirections =
                ActionOrderHistoryDetailFragmentToSellerQuestionsFragment(consignmentCode)
    }
}
