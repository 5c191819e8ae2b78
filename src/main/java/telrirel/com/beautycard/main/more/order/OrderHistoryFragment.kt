/*
 * Hosts two order-history pages in a pager. Swiping is turned off, so the toggle button group is
 * the only way to change the page.
 */
package telrirel.com.beautycard.main.more.order

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.OrderTypeBinding

class OrderHistoryFragment : Fragment(R.layout.fragment_order_history) {

    lateinit var binding: OrderTypeBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OrderTypeBinding.bind(view)
        binding.pagerFragment.adapter = OrderHistoryPagerAdapter(childFragmentManager, lifecycle)
        // With user input disabled, page changes come only from the selector listener below.
        binding.pagerFragment.isUserInputEnabled = false
        binding.orderTypeSelector.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                // The in-store button selects page 1, and any other checked button selects page 0.
                binding.pagerFragment.currentItem = if (checkedId == R.id.btnInStoreOrder) 1 else 0
            }
        }

        // Keeps up to two pages on each side alive, so switching back does not rebuild a list.
        binding.pagerFragment.offscreenPageLimit = 2
    }
}
