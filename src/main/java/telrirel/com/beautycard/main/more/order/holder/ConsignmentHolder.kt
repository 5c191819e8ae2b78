/*
 * Renders one consignment as a titled block holding a nested list. Each entry that has an order
 * entry becomes an order-history row, followed by a gift-wrap row when its configuration names a
 * gift option product code. The companion creates the holder and attaches that holder's own
 * adapter to the inner RecyclerView. Each bind then rebuilds the adapter's whole item list, and
 * ConsignmentAdapter supplies the two factories those items need.
 */
package telrirel.com.beautycard.main.more.order.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.order.ConsignmentEntry
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.databinding.OrderItemsBinding

class ConsignmentHolder(binding: OrderItemsBinding) :
    BindingViewHolder<ConsignmentHolder.Model, OrderItemsBinding>(binding) {

    companion object :
        BindingViewHolder.ItemFactory<OrderItemsBinding, ConsignmentHolder, ConsignmentHolder.Model>() {

        val maxPoolSize = MultiTypeAdapter.MAX_POOL_SIZE

        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): ConsignmentHolder {
            val binding = OrderItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            val view = ConsignmentHolder(binding)
            // The wiring runs once per created holder because the adapter belongs to the holder
            // and survives rebinding; onBindItem only replaces its items.
            binding.recyclerView.adapter = view.adapter
            return view
        }
    }

    val adapter: MultiTypeAdapter = ConsignmentAdapter()

    override fun onBindItem(item: Model) {
        binding.btnItemsContainer.setText(item.titleButton)
        binding.btnItemsContainer.setSubText(item.subTitleButton)

        // For entries A, with an order entry and a gift option, and B, with no order entry, the
        // list becomes [row A, gift A]; B adds nothing.
        val newItems = mutableListOf<Any>()
        item.entries.forEach { consignmentEntry ->
            val configurationInfo = consignmentEntry.orderEntry?.configurationInfos
            consignmentEntry.orderEntry?.let {
                // Every nested row gets isFirst false and the consignment's status, and it shares
                // the consignment's click callback.
                val newItem = OrderHistoryViewHolder.Model(
                    isFirst = false,
                    status = item.consignmentStatus,
                    statusMessage = null,
                    entry = consignmentEntry,
                    onItemClicked = item.onItemClicked
                )
                newItems.add(newItem)
            }

            // Gift option attached to the entry, if any
            if (!configurationInfo.isNullOrEmpty()) {
                // find keeps only the first match, so each entry adds at most one gift row, placed
                // directly after its own row.
                val filterConfiguration = configurationInfo.find {
                    it.configurationLabel == "giftOptionProductCode" && it.configurationValue != null
                }
                filterConfiguration?.let {
                    val giftOptionItem = OrderGiftWrapHolder.Model(consignmentEntry, it)
                    newItems.add(giftOptionItem)
                }
            }
        }
        // A fresh list is assigned and notifyDataSetChanged redraws every nested row, with no
        // diffing.
        adapter.items = newItems.toMutableList()
        adapter.notifyDataSetChanged()
    }

    data class Model(
        val consignmentStatus: String?,
        val titleButton: String?,
        val subTitleButton: String?,
        val entries: List<ConsignmentEntry>,
        val onItemClicked: (
            OrderHistoryViewHolder.Model,
            OrderHistoryViewHolder.ItemAction
        ) -> Unit,
    )

    class ConsignmentAdapter : MultiTypeAdapter() {

        /**
         * The items built in onBindItem are the Model types of these two holders.
         */
        override val factories = listOf<BindingViewHolder.ItemFactory<*, *, *>>(
            OrderHistoryViewHolder.FACTORY,
            OrderGiftWrapHolder.factory
        )

        override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> {
            return this.factories
        }
    }
}
