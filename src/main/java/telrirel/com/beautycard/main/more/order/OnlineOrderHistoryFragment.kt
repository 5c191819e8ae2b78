/*
 * Shows online orders as a paged list. Page 0 is requested on view creation, and each next-page
 * signal from the list bumps the adapter's counter before requesting again. Because the request
 * reads its offset from that shared counter, the order of these steps matters. Replies are mapped
 * to header rows and appended, and the counter is then overwritten by the server's reported page.
 */
package telrirel.com.beautycard.main.more.order

import android.os.Bundle
import android.view.View
import com.gartetra.enums.OrderHistoryType
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.OnlineOrderHistoryBinding
import telrirel.com.beautycard.main.more.order.holder.OrderHeaderHolder
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.widget.ErrorView

class OnlineOrderHistoryFragment : OrderHistoryListFragment<OnlineOrderHistoryBinding>(OrderHistoryType.ONLINE) {

    override fun createBinding() = OnlineOrderHistoryBinding.inflate(layoutInflater)

    /**
     * For page 0 the full-screen overlay is shown and hidden; later pages only use the list's
     * loading call.
     */
    fun setLoadingState(firstItem: Boolean, loading: Boolean) {
        if (firstItem) {
            binding.progressOverlay.setVisible(loading)
        }
        binding.recyclerView.showLoading(loading, !firstItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setAdapter(adapter)
        // Incrementing first matters, since getOrderHistory sends adapter.currentPage as its
        // offset and not the page argument.
        binding.recyclerView.setNextPageCalled {
            adapter.currentPage = adapter.currentPage + 1
            searchPage(adapter.currentPage)
        }

        searchPage()

        binding.resultEmptyView.showMessage(R.string.OrderHistoryEmpty, false)

    }

    private val onItemClicked: (OrderHeaderHolder.Model) -> Unit = {
        it.item.code?.also { orderId ->
            navigateSafely(
                OrderHistoryFragmentDirections.actionToOrderHistoryDetailFragment(
                    orderId, OrderHistoryType.ONLINE.name, "Your Order"
                )
            )
        }
    }

    fun updateEmptyView() {
        // The empty view shows only when nothing is loaded and the counter is still 0.
        val isEmpty = adapter.isEmpty() && adapter.currentPage == 0
        binding.resultEmptyView.setVisibilityOrGone(isEmpty)
    }

    private fun searchPage(page: Int = adapter.currentPage) {

        val firstItem = page == 0
        setLoadingState(firstItem, true)

        getOrderHistory(OrderHistoryType.ONLINE) { response ->
            setLoadingState(firstItem, false)
            if (response.isSuccessful) {
                val body = response.response?.body()

                // If the reply lacks pagination, the counter drops to 0.
                adapter.currentPage = body?.pagination?.currentPage ?: 0

                body?.orders?.map {
                    OrderHeaderHolder.Model(item = it, onItemClicked = onItemClicked)
                }?.also { list ->
                    val currentSize = adapter.items.size
                    adapter.items.addAll(list)
                    // For example, 5 existing rows plus 8 new ones means positions 5 through 12
                    // are announced.
                    adapter.notifyItemRangeInserted(currentSize, list.size)
                }
                updateEmptyView()
            } else if (firstItem) {

                // The retry button calls searchPage with the same page. If the fragment has no
                // view, no error is shown.
                view?.let { root ->
                    ErrorView.create(root, response)?.show { searchPage(page) }
                }
            } else {
                // A failed later page lowers the counter again so the next scroll asks for it once more.
                adapter.currentPage = page - 1
            }
        }

    }
}
