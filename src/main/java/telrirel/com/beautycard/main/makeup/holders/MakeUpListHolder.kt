/*
 * Shows a widget's title above a nested product list and reports the products that were seen to
 * analytics. Each holder owns one ScrollListenerSimplePagedAdapter, which the factory attaches to
 * the inner RecyclerView once. Every bind replaces the adapter's items and its tracking callback,
 * then calls notifyDataSetChanged so the inner list redraws with the new widget.
 */
package telrirel.com.beautycard.main.makeup.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.AnalyticsEvents
import telrirel.com.beautycard.app.insider.WidgetModel
import telrirel.com.beautycard.databinding.MakeupLookBinding
import telrirel.com.beautycard.main.makeup.ScrollListenerSimplePagedAdapter
import telrirel.com.beautycard.main.productlist.holder.ProductListHolder
import telrirel.com.beautycard.main.productlist.holder.ProductListHolder.Action
import telrirel.com.beautycard.main.productlist.holder.ProductListHolder.Model as ProductItem

/**
 * Holder showing the title and the products of a widget in a list
 */
class MakeUpListHolder(binding: MakeupLookBinding) :
    BindingViewHolder<MakeUpListHolder.Model, MakeupLookBinding>(binding) {

    data class Model(val widget: WidgetModel, val journeyVariant: String?, val onActionPerformed: (ProductListHolder, ProductItem, Action) -> Unit)

    /**
     * Created with the holder and reused across binds, so onBindItem must reset all of its state.
     */
    private val productAdapter = ScrollListenerSimplePagedAdapter<ProductItem>(listOf(ProductListHolder), ProductItem::class.java)

    override fun onBindItem(item: Model) {

        binding.txtTitle.text = item.widget.title
        productAdapter.items = (
            item.widget.products.map {
                // Each product becomes a list item whose add-to-basket is turned off when the
                // widget comes from Hybris, and whose actions go to the Model's callback.
                ProductItem.fromProduct(it).copy(
                    addToBasketEnabled = !item.widget.isFromHybris,
                    onActionPerformed = item.onActionPerformed
                )
            }.toMutableList()
        )
        /**
         * The adapter hands over pairs of a tracked item and its position, and each item's id is
         * matched against the widget's product codes. For example, the pair (item with id "A1", 3)
         * sends the product with code "A1" to trackViewItemList with index 3.
         */
        productAdapter.onPositionsTracked = { productsToTrack ->
            productsToTrack.map { (it.first.id to it.second) }
                .map { (productCode: String?, index: Long) ->
                    // Entries without a matching product in the widget are skipped
                    val product: Product = item.widget.products.find { model -> model.code == productCode } ?: return@map Unit

                    // Analytics
                    Analytics.trackViewItemList(product, AnalyticsEvents.INNOVATION.value, item.journeyVariant, index)
                }
        }
        productAdapter.notifyDataSetChanged()
    }

    companion object MakeUpListHolderFactory : BindingViewHolder.ItemFactory<MakeupLookBinding, MakeUpListHolder, Model>() {
        override val itemType: Class<Model> = Model::class.java
        override fun createViewHolder(parent: ViewGroup) =
            MakeupLookBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                MakeUpListHolder(binding).also { holder ->
                    binding.recyclerViewRelated.adapter = holder.productAdapter
                }
            }
    }
}
