/*
 * Declares the recycler adapter for the order detail screen by handing its base multi-type adapter
 * the list of row factories it may use. Each model that the order detail screen puts into the item
 * list must belong to one of these factories.
 */
package telrirel.com.beautycard.main.more.order

import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.main.cart.holder.SelectableLogoHolder
import telrirel.com.beautycard.main.more.order.holder.AddressHolder
import telrirel.com.beautycard.main.more.order.holder.ConsignmentHolder
import telrirel.com.beautycard.main.more.order.holder.GiftCardHolder
import telrirel.com.beautycard.main.more.order.holder.OrderGiftWrapHolder
import telrirel.com.beautycard.main.more.order.holder.InStoreOrderSummaryViewHolder
import telrirel.com.beautycard.main.more.order.holder.OrderDetailViewHolder
import telrirel.com.beautycard.main.more.order.holder.OrderItemsHolder
import telrirel.com.beautycard.main.more.order.holder.OrderHistoryViewHolder
import telrirel.com.beautycard.main.more.order.holder.PolicyLinkHolder

class OrderHistoryDetailAdapter  : MultiTypeAdapter() {

    /**
     * Returns the same list object each time; the base adapter uses it to find the row factory for
     * each item.
     */
    override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> {
        return holderTypes
    }

    /**
     * Covers the row kinds built for online and in-store orders: summaries, addresses, item lists,
     * gift wrap, gift cards, product rows, policy links, consignments and the collapsible section
     * headers. A new row model needs its factory added here.
     */
    private val holderTypes = listOf(
        OrderDetailViewHolder,
        InStoreOrderSummaryViewHolder.factory,
        AddressHolder,
        OrderItemsHolder.factory,
        PolicyLinkHolder,
        ConsignmentHolder,
        SelectableLogoHolder,
        OrderHistoryViewHolder.FACTORY,
        OrderGiftWrapHolder.factory,
        GiftCardHolder
    )
}
