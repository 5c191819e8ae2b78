/*
 * Builds the one navigation action from the order history list to the order detail screen. Its
 * three arguments default to empty strings and are written under the keys orderCode, orderType and
 * orderTitle, the same keys that OrderHistoryDetailFragmentArgs.fromBundle reads.
 */
package telrirel.com.beautycard.main.more.order

import android.os.Bundle
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

public class OrderHistoryFragmentDirections private constructor() {
    private data class ActionOrderHistoryFragmentToOrderHistoryDetailFragment(
        public val orderCode: String = "",
        public val orderType: String = "",
        public val orderTitle: String = ""
    ) : NavDirections {
        public override val actionId: Int = R.id.action_orderHistoryFragment_to_orderHistoryDetailFragment

        public override val arguments: Bundle
            get() {
                // All three keys are always written, even when empty, so the receiving side never
                // falls back on its missing-key default.
                val result = Bundle()
                result.putString("orderCode", this.orderCode)
                result.putString("orderType", this.orderType)
                result.putString("orderTitle", this.orderTitle)
                return result
            }
    }

    public companion object {
        @JvmStatic
        public fun actionToOrderHistoryDetailFragment(
            orderCode: String = "",
            orderType: String = "",
            orderTitle: String = ""
        ): NavDirections = ActionOrderHistoryFragmentToOrderHistoryDetailFragment(orderCode, orderType, orderTitle)
    }
}
