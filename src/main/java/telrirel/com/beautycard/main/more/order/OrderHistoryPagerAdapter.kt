/*
 * Supplies the two order history pages as new fragment instances.
 */
package telrirel.com.beautycard.main.more.order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class OrderHistoryPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(
    fragmentManager,
    lifecycle
) {

    override fun createFragment(position: Int): Fragment {
        // Position 1 is the in-store list. Position 0, and any other value, gives the online list.
        return if (position == 1) InStoreOrderHistoryFragment() else OnlineOrderHistoryFragment()
    }

    override fun getItemCount() = 2
}
