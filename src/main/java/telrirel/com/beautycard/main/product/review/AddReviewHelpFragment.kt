/*
 * Shows the static add-review help layout and has no logic of its own.
 */
package telrirel.com.beautycard.main.product.review

import androidx.fragment.app.Fragment

import telrirel.com.beautycard.R

class AddReviewHelpFragment : Fragment(R.layout.fragment_add_review_help) {

}
