/*
 * Paged adapter for order history lists, backed by two item factories: the order header holder and
 * the purchase history row factory.
 */
package telrirel.com.beautycard.main.more.order

import com.gartetra.widget.recyclerhelper.paged.PagedAdapter
import telrirel.com.beautycard.main.more.order.holder.OrderHeaderHolder
import telrirel.com.beautycard.main.more.order.holder.PurchaseHistoryViewHolder

class OrderHistoryPagedAdapter : PagedAdapter() {
    private val items = listOf(OrderHeaderHolder, PurchaseHistoryViewHolder.factory)
    override fun getItemFactories() = items
}
