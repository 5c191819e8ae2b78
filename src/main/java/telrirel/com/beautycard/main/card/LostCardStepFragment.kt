/*
 * Entry screen of the lost or stolen card flow. It records a page view and has a single button
 * that moves on to the card number form step.
 */
package telrirel.com.beautycard.main.card

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.app.analytics.bloomreachAnalytics
import telrirel.com.beautycard.databinding.GoToStepOneBinding
import telrirel.com.beautycard.utils.navigateSafely

class LostCardStepFragment : Fragment(R.layout.fragment_lost_card_step) {

    lateinit var binding: GoToStepOneBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = GoToStepOneBinding.bind(view)
        // The binding is assigned just before this listener. The button navigates through the
        // generated action, and navigateSafely performs the move.
        binding.goToStepOneButton.setOnClickListener {
            navigateSafely(LostCardStep1Directions.toLostCardStep2())
        }
        bloomreachAnalytics.trackPageOther(BloomreachAnalytics.MyCardPageTitle.LostOrStolen.value)
    }

}
