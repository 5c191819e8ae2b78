/*
 * Shows a group of order entries as a titled block that contains its own nested list. When the
 * Factory creates a holder, it attaches that holder's ItemsAdapter to the inner recyclerView once.
 * Each bind then wraps every OrderEntry in an OrderProductHolder.Model carrying the group's click
 * callback and replaces the adapter's whole item list.
 */
package telrirel.com.beautycard.main.more.order.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.databinding.OrderItemsBinding

class OrderItemsHolder(binding: OrderItemsBinding) : BindingViewHolder<OrderItemsHolder.Model, OrderItemsBinding>(binding) {

    companion object {
        val maxPoolSize = MultiTypeAdapter.MAX_POOL_SIZE
        val factory = Factory()
    }

    /**
     * Each holder owns one adapter for its lifetime, so rebinding reuses it rather than creating a
     * new one.
     */
    val adapter: MultiTypeAdapter = ItemsAdapter()

    override fun onBindItem(item: Model) {
        binding.btnItemsContainer.setText(item.titleButton)
        // toMutableList<Any> widens the list to the element type the adapter takes. An empty
        // entries list yields an empty nested list under the title.
        adapter.items = (
            item.entries.map { OrderProductHolder.Model(it, item.onItemClicked) }.toMutableList<Any>()
        )
        // The whole list is replaced, so a full refresh is issued rather than per-item change
        // events.
        adapter.notifyDataSetChanged()
    }

    data class Model(
        val titleButton: String?,
        val entries: List<OrderEntry>,
        val onItemClicked: (OrderProductHolder.Model) -> Unit
    )

    class ItemsAdapter : MultiTypeAdapter() {
        /**
         * Only the OrderProductHolder factory is registered, so every item given to this adapter
         * must be an OrderProductHolder.Model.
         */
        override val factories = listOf(OrderProductHolder.factory)

        override fun provideFactories(): List<OrderProductHolder.Factory> {
            return factories
        }
    }

    class Factory : ItemFactory<OrderItemsBinding, OrderItemsHolder, Model>() {
        override val itemType get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): OrderItemsHolder {
            val binding = OrderItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = OrderItemsHolder(binding)
            // The adapter is attached here rather than in onBindItem, so it happens exactly once
            // per created holder.
            binding.recyclerView.adapter = holder.adapter
            return holder
        }
    }

}
