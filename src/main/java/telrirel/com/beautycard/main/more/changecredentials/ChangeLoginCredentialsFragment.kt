/*
 * Hosts the credential-change pages in a pager that the user cannot swipe. A toggle group chooses
 * which page is shown: the change-password button selects page 1, and every other button selects
 * page 0.
 */
package telrirel.com.beautycard.main.more.changecredentials

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButtonToggleGroup
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.ProfileTabsBinding

class ChangeLoginCredentialsFragment :
    Fragment(R.layout.fragment_change_login_credentials) {
    lateinit var binding: ProfileTabsBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProfileTabsBinding.bind(view)
        binding.pagerFragment.adapter =
            ChangeCredentialsPagerAdapter(childFragmentManager, lifecycle)
        binding.pagerFragment.isUserInputEnabled = false
        binding.groupSelector.addOnButtonCheckedListener(this::onToggleChecked)
        // A limit of 2 keeps the pages beside the current one created while they are off screen.
        binding.pagerFragment.offscreenPageLimit = 2
    }

    private fun onToggleChecked(
        group : MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean
    ) {
        // Only check events switch the page. Uncheck events, which come when another button is
        // picked, are ignored.
        if (isChecked) {
            binding.pagerFragment.setCurrentItem(if (checkedId == R.id.btnChangePassword) 1 else 0)
        }
    }
}
