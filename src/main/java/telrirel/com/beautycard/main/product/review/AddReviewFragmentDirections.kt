/*
 * Exposes one navigation action, from the add-review screen to its help screen, whose argument
 * Bundle is empty.
 */
package telrirel.com.beautycard.main.product.review

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import telrirel.com.beautycard.R

class AddReviewFragmentDirections {
    companion object {
        fun actionToAddReviewHelpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addReviewFragment_to_addReviewHelpFragment)
    }
}
