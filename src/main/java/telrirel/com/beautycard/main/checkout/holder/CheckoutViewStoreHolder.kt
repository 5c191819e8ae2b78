/*
 * Renders one marketplace store's checkout block: a store-name header, a list of selectable
 * delivery modes and a list of product summaries in two nested RecyclerViews. onBindItem rebuilds
 * both backing lists from a MarketplaceCheckoutUiModel and hands them to two MultiTypeAdapters. A
 * tap on a delivery row goes from DeliveryModeHolder to onItemClicked, which finds the row by mode
 * code and calls selectDelivery. selectDelivery marks that mode as the selected one, refreshes the
 * rows and reports the choice through the bound Model's callback.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.DeliveryModeItemBinding
import telrirel.com.beautycard.main.uimodel.MarketplaceCheckoutUiModel

class CheckoutViewStoreHolder(
    binding: DeliveryModeItemBinding
) : BindingViewHolder<CheckoutViewStoreHolder.Model, DeliveryModeItemBinding>(
    binding
) {

    /**
     * These lists are kept across binds and cleared at the start of each onBindItem, and
     * selectDelivery changes storeItems later.
     */
    private val storeItems = ArrayList<Any>()
    private val productItems = ArrayList<Any>()
    /**
     * Despite the names, storeAdapter shows delivery-mode rows in deliveryTypeRv and
     * deliveryAdapter shows product summaries in productsRv.
     */
    private val storeAdapter: StoreItemAdapter = StoreItemAdapter()
    private val deliveryAdapter: DeliveryItemAdapter = DeliveryItemAdapter()

    companion object Factory : ItemFactory<DeliveryModeItemBinding, CheckoutViewStoreHolder, Model>() {
        override val itemType get() = Model::class.java
        override fun createViewHolder(parent: ViewGroup) =
            CheckoutViewStoreHolder(
                DeliveryModeItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
    }

    /**
     * Every DeliveryModeHolder row gets this lambda. The row is looked up by mode code, so a tap
     * still finds its row after selectDelivery has swapped models. A code with no matching row
     * does nothing.
     */
    private val onItemClicked: (((Pair<String, Pair<String, Int>>) -> Unit), DeliveryMode) -> Unit = { clickCallback, selectedDelivery ->
        val dm = storeItems.filterIsInstance<DeliveryModeHolder.Model>().firstOrNull {
            it.deliveryMode.code == selectedDelivery.code
        }
        dm?.let { selectDelivery(clickCallback, selectedDelivery, it) }
    }

    override fun onBindItem(item: Model) {
        storeItems.clear()
        productItems.clear()
        // A mode starts selected only when its code equals the selected mode's code. A null mode
        // list gives no rows, and a missing lead time becomes 0.
        item.modes.availableDeliveryModes?.forEach {
            storeItems.add(
                DeliveryModeHolder.Model(
                    it,
                    it.code == item.modes.selectedDeliveryMode?.code,
                    item.modes.storeName,
                    item.modes.storeId,
                    item.modes.leadTimeToShip ?: 0,
                    item.onItemClickListener,
                    onItemClicked
                )
            )
        }

        // Products with a null first part are dropped, and a missing quantity counts as 1, so (p,
        // null) becomes (p, 1).
        item.modes.products?.filter { it.first != null }?.forEach {
            productItems.add(
                ProductSummaryHolder.Model(
                    Pair(
                        it.first!!, it.second ?: 1
                    )
                )
            )
        }

        binding.storeNameTv.text = binding.root.context.getString(
            R.string.CheckoutMarketplaceStoreName, item.modes.storeName
        )
        binding.deliveryTypeRv.adapter = storeAdapter
        binding.productsRv.adapter = deliveryAdapter
        storeAdapter.items = storeItems
        deliveryAdapter.items = productItems
        storeAdapter.refresh()
        deliveryAdapter.refresh()
    }

    // Replaces the clicked mode with a selected copy and deselects all other modes
    private fun selectDelivery(
        clickCallback: (Pair<String, Pair<String, Int>>) -> Unit,
        mode: DeliveryMode,
        modeItem: DeliveryModeHolder.Model
    ) {
        // indexOf uses data-class equality, and onItemClicked took modeItem from storeItems just
        // before this call, so the index is valid.
        val index = storeItems.indexOf(modeItem)
        storeItems.removeAt(index)

        // Deselection runs after the removal and before the insert, so only the new copy stays
        // selected.
        storeItems.forEach {
            if (it is DeliveryModeHolder.Model) {
                it.isSelected = false
            }
        }

        storeItems.add(
            index,
            DeliveryModeHolder.Model(
                mode,
                true,
                modeItem.storeName,
                modeItem.storeId,
                modeItem.leadTimeToShip,
                clickCallback,
                onItemClicked
            )
        )
        // The whole range is refreshed because the previously selected row may sit anywhere in the
        // list.
        storeAdapter.refreshRange(0, storeItems.size)

        // For example, store "s1", mode "STD" and lead time 2 are reported as ("s1", ("STD", 2)).
        clickCallback(Pair(modeItem.storeId, Pair(mode.code, modeItem.leadTimeToShip)))
    }

    private class StoreItemAdapter : MultiTypeAdapter() {
        override val factories = listOf<ItemFactory<*, *, *>>(
            DeliveryModeHolder
        )

        override fun provideFactories() = factories
    }

    private class DeliveryItemAdapter : MultiTypeAdapter() {
        override val factories = listOf<ItemFactory<*, *, *>>(
            ProductSummaryHolder
        )

        override fun provideFactories() = factories
    }

    data class Model(
        val modes: MarketplaceCheckoutUiModel,
        val onItemClickListener: (Pair<String, Pair<String, Int>>) -> Unit
    )
}
