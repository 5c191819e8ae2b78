/*
 * Confirmation screen shown after the card number has been changed, with a message and a Done menu
 * item. Both Done and the system Back button pop the back stack to myCardFragment and keep that
 * destination. The user therefore leaves the whole lost-card flow instead of returning to the form
 * step.
 */
package telrirel.com.beautycard.main.card

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.app.analytics.bloomreachAnalytics
import telrirel.com.beautycard.databinding.MessageTitleBinding

class LostCardStep2Fragment : Fragment(R.layout.fragment_lost_card_step_2) {

    lateinit var binding: MessageTitleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it intercepts Back only while this
        // screen is active. It is removed when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack(R.id.myCardFragment, false)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_lost_card, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.btnDone -> findNavController().popBackStack(R.id.myCardFragment, false)
        }

        // The Done item pops the back stack, and the superclass result is still returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MessageTitleBinding.bind(view)
        // Requesting the options menu here makes onCreateOptionsMenu inflate the Done item for
        // this screen.
        setHasOptionsMenu(true)
        bloomreachAnalytics.trackPageOther(BloomreachAnalytics.MyCardPageTitle.LostOrStolenStep2.value)
    }
}
