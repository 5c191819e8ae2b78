/*
 * Backs a two-page ViewPager2 for changing credentials: position 1 creates a
 * ChangePasswordFragment, and position 0 creates a ChangeEmailFragment.
 */
package telrirel.com.beautycard.main.more.changecredentials

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ChangeCredentialsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    /**
     * Any position other than 1 also falls to ChangeEmailFragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        1 -> ChangePasswordFragment()
        else -> ChangeEmailFragment()
    }
}
