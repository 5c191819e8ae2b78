/*
 * Shows in-store purchases as a paged list. Page 0 loads when the view is created, and each
 * next-page signal raises the adapter's page counter and loads again. Rows are appended to the
 * adapter, and a failed first page shows an error view with a retry.
 */
package telrirel.com.beautycard.main.more.order

import android.os.Bundle
import android.view.View
import com.gartetra.enums.OrderHistoryType
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.InStoreOrderHistoryBinding
import telrirel.com.beautycard.main.more.order.holder.PurchaseHistoryViewHolder
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.widget.ErrorView

class InStoreOrderHistoryFragment : OrderHistoryListFragment<InStoreOrderHistoryBinding>(OrderHistoryType.IN_STORE) {

    override fun createBinding() = InStoreOrderHistoryBinding.inflate(layoutInflater)

    /**
     * The overlay is toggled only for page 0, while the list's own loading call runs for every
     * page.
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
        setHasOptionsMenu(true)
        // The counter is raised before loading because the request takes its offset from
        // adapter.currentPage.
        binding.recyclerView.setNextPageCalled {
            adapter.currentPage = adapter.currentPage + 1
            searchPage(adapter.currentPage)
        }

        searchPage()

        binding.resultEmptyView.showMessage(R.string.OrderHistoryEmpty, false)
    }

    private val onItemClicked: (PurchaseHistoryViewHolder.Model) -> Unit = {
        it.item.code?.also { orderId ->
            navigateSafely(
                OrderHistoryFragmentDirections.actionToOrderHistoryDetailFragment(
                    orderId, OrderHistoryType.IN_STORE.name, "Your purchase"
                )
            )
        }
    }

    fun updateEmptyView() {
        // Requiring page 0 keeps the empty view hidden once later pages have been asked for.
        val isEmpty = adapter.isEmpty() && adapter.currentPage == 0
        binding.resultEmptyView.setVisibilityOrGone(isEmpty)
    }

    private fun searchPage(page: Int = adapter.currentPage) {

        val firstItem = page == 0
        setLoadingState(firstItem, true)

        getOrderHistory(OrderHistoryType.IN_STORE) { response ->
            setLoadingState(firstItem, false)
            if (response.isSuccessful) {
                val body = response.response?.body()

                // The server's page replaces the local counter. For example, asking for page 2 and
                // getting page 2 back leaves it at 2; with no pagination it resets to 0.
                adapter.currentPage = body?.pagination?.currentPage ?: 0

                body?.orders?.map {
                    PurchaseHistoryViewHolder.Model(item = it, onItemClicked = onItemClicked)
                }?.also { list ->
                    val currentSize = adapter.items.size
                    adapter.items.addAll(list)
                    // With 10 rows shown and 10 arriving, positions 10 to 19 are reported as
                    // inserted.
                    adapter.notifyItemRangeInserted(currentSize, list.size)
                }
                updateEmptyView()
            } else if (!firstItem) {
                // This undoes the callback's raise, so a failed page 3 puts the counter back to 2.
                adapter.currentPage = page - 1
            } else {

                // The retry reloads the same page, and nothing is shown if the view is already
                // gone.
                view?.let { root ->
                    ErrorView.create(root, response)?.show { searchPage(page) }
                }
            }
        }

    }
}
