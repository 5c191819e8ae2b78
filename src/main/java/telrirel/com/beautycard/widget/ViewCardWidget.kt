/*
 * A card that shows the signed-in user's points balance and its value in pounds. The card hides
 * itself when nobody is logged in. It reads the state once at construction. While attached to a
 * window with a lifecycle owner, it also re-reads the state on each user change through the
 * observer registered on attach and removed on detach.
 */
package telrirel.com.beautycard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlin.math.roundToInt
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.utils.ViewVisibilityUtils
import telrirel.com.beautycard.widget.link.setHtmlTextFromString
import telrirel.com.beautycard.widget.link.setTextFromResource
import telrirel.com.resources.StringResources
import telrirel.com.resources.databinding.CartPointsBinding

/**
 * A card displaying the current user points.
 *
 * xml attributes :
 *   - none
 */
class ViewCardWidget(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflated with attach set to true, so the card's layout becomes a child of this view.
     */
    val binding: CartPointsBinding =
        CartPointsBinding.inflate(LayoutInflater.from(context), this, true)

    // A card that its screen has hidden (GenericListFragment.isCardVisible) stays hidden, so only a
    // shown card follows user changes.
    private val userObserver = Observer<Any?> { if (visibility == VISIBLE) refresh() }

    init {
        // Skipped in the layout editor so the preview never calls authManager.
        if (!isInEditMode) {
            updatePoints()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // When no lifecycle owner is found here, the card does not follow user changes and
            // only reflects the state read at construction.
            findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                authManager.userLiveData
                    .observe(lifecycleOwner, userObserver)
            }
        }
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            // Unregistering on detach stops a detached card from refreshing, and lets a later
            // attach register the same observer again.
            authManager.userLiveData.removeObserver(userObserver)
        }
        super.onDetachedFromWindow()
    }

    private fun refresh() {
        updatePoints()
    }

    private fun updatePoints() {
        val loggedIn = authManager.isLoggedIn()
        // Logged out means GONE. The text below is still filled in.
        ViewVisibilityUtils.setVisibilityOrGone(this, visible = loggedIn)

        val user = authManager.userLiveData.value
        val loyaltyInfo = user?.loyaltyInformation

        // The default text is set first and is replaced only when the balance is positive, so a
        // null user, missing loyalty info or zero points all keep it.
        binding.txtPointsEarned.setTextFromResource(StringResources.ContainerStartShoppingNow)
        val points = loyaltyInfo?.pointsBalance?.toInt() ?: 0
        if (points > 0) {
            val poundsPointsRatio = ConfigReader.getDoubleConfig(SDConfigKey.PointsPerPound)
            // With PointsPerPound at 100.0, 500 points gives 5, and 250 points gives 2.5, which
            // rounds to 3.
            val poundsEarned =
                (points / poundsPointsRatio).roundToInt()
            // The format arguments are points first, then pounds, and the result is rendered as
            // HTML.
            val text = resources.getString(StringResources.ContainerYouHavePoints,
                points,
                poundsEarned)
            binding.txtPointsEarned.setHtmlTextFromString(text)
        }

    }
}
