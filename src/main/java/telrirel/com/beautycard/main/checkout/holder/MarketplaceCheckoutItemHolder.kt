/*
 * Shows the first checkout step as a titled card with one CheckoutMarketplaceStoreHolder row for
 * each (String?, DeliveryMode) pair. Tapping anywhere on the card passes the whole Model to its
 * onItemClicked callback. The row list is built fresh on every bind.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.ViewCheckoutMultipleItemsBinding

class MarketplaceCheckoutItemHolder(
    binding: ViewCheckoutMultipleItemsBinding
) : BindingViewHolder<MarketplaceCheckoutItemHolder.Model, ViewCheckoutMultipleItemsBinding>(
    binding
) {

    companion object Factory : ItemFactory<ViewCheckoutMultipleItemsBinding, MarketplaceCheckoutItemHolder, Model>() {
        override val itemType get() = Model::class.java
        override fun createViewHolder(parent: ViewGroup) =
            MarketplaceCheckoutItemHolder(
                ViewCheckoutMultipleItemsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
    }

    /**
     * There is one adapter per holder, reused across binds; only its items change.
     */
    private val deliveryMethodAdapter = DeliveryMethodAdapter()

    override fun onBindItem(item: Model) {
        binding.rvItems.adapter = deliveryMethodAdapter
        val items: ArrayList<Any> = ArrayList()
        binding.txtTitle.text = binding.root.context.getText(R.string.CheckoutStep1)
        // A null deliveryModes leaves the adapter with an empty item list.
        item.deliveryModes?.forEach {
            items.add(CheckoutMarketplaceStoreHolder.Model(it))
        }
        deliveryMethodAdapter.items = items
        // The listener is replaced on each bind, so a click always reports the Model now shown.
        binding.root.setOnClickListener { view ->
            onItemClick(
                item, view
            )
        }
    }

    private fun onItemClick(item: Model, view: View) {
        item.onItemClicked.invoke(item)
    }

    private class DeliveryMethodAdapter : MultiTypeAdapter() {
        override val factories = listOf(
            CheckoutMarketplaceStoreHolder
        )

        override fun provideFactories() = factories
    }

    enum class Action {
        MARKETPLACE_DELIVERY_METHOD
    }

    /**
     * action defaults to MARKETPLACE_DELIVERY_METHOD, the only Action value, unless a caller
     * passes one.
     */
    data class Model(
        val deliveryModes: List<Pair<String?, DeliveryMode>>?,
        val onItemClicked: (Model) -> Unit,
        val action: Action = Action.MARKETPLACE_DELIVERY_METHOD
    )
}
