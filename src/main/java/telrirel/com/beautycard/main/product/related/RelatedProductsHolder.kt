/*
 * Shows a related-products widget: its title goes on the expandable button, and each of its
 * products becomes a product-list row in a nested paged list. Every row gets the widget's action
 * callback. The factory creates the holder and attaches that holder's own adapter to the inner
 * RecyclerView at that moment. Later binds therefore only replace the adapter's items and redraw
 * them.
 */
package telrirel.com.beautycard.main.product.related

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.paged.PagedAdapter

import telrirel.com.beautycard.app.insider.WidgetModel
import telrirel.com.beautycard.databinding.RelatedWidgetBinding
import telrirel.com.beautycard.main.productlist.holder.ProductListHolder

class RelatedProductsHolder(binding: RelatedWidgetBinding) :
    BindingViewHolder<RelatedProductsHolder.Model, RelatedWidgetBinding>(binding) {

    private val pagingAdapter = RelatedProductsAdapter()

    override fun onBindItem(item: Model) {
        binding.btnExpandable.setText(item.widget.title)
        pagingAdapter.setItems(
            item.widget.products
                .map {
                    // isFromInsider is the negation of the widget's isFromHybris flag, so a widget
                    // with isFromHybris = true gives rows with isFromInsider = false.
                    ProductListHolder.Model.fromProduct(it)
                        .copy(
                            isFromInsider = item.widget.isFromHybris.not(),
                            onActionPerformed = item.onActionPerformed,
                        )
                }
                .toMutableList<Any>(),
        )
        // The whole inner list is redrawn after each bind, with no diffing of old rows against new
        // ones.
        pagingAdapter.notifyDataSetChanged()
    }

    /**
     * ProductListHolder is its only item factory, so only ProductListHolder.Model items can be
     * shown in it.
     */
    internal class RelatedProductsAdapter : PagedAdapter() {

        private val placeholderItems =
            listOf(ProductListHolder)

        override fun getItemFactories() =
            placeholderItems
    }

    // The companion object is this holder's item factory.
    companion object Factory :
        BindingViewHolder.ItemFactory<RelatedWidgetBinding, RelatedProductsHolder, Model>() {

        override val itemType: Class<Model> = Model::class.java

        override fun createViewHolder(parent: ViewGroup): RelatedProductsHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RelatedWidgetBinding.inflate(inflater, parent, false)
            return RelatedProductsHolder(binding).apply {
                // The adapter is attached once here rather than in onBindItem, so a recycled
                // holder keeps the same adapter across binds.
                binding.recyclerViewRelated.adapter = this.pagingAdapter
            }
        }
    }

    data class Model(
        val widget: WidgetModel,
        val onActionPerformed: (holder: ProductListHolder, item: ProductListHolder.Model, action: ProductListHolder.Action) -> Unit,
    )
}
