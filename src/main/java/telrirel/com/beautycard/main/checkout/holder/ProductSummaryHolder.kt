/*
 * Shows one product in the checkout summary: its name, a quantity-and-price line and its image.
 * The Model holds the product paired with an Int, and the bind reads the product from first and
 * passes second to the price text. The companion factory inflates the row layout and reports Model
 * as its item type.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.app.modelext.getQuantityAndPriceText
import telrirel.com.beautycard.databinding.MarketplaceCheckoutProductBinding
import telrirel.com.beautycard.utils.loadImageOrPlaceholder

class ProductSummaryHolder(binding: MarketplaceCheckoutProductBinding) :
    BindingViewHolder<ProductSummaryHolder.Model, MarketplaceCheckoutProductBinding>(binding) {

    companion object :
        BindingViewHolder.ItemFactory<MarketplaceCheckoutProductBinding, ProductSummaryHolder, Model>() {
        override val itemType get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): ProductSummaryHolder =
            MarketplaceCheckoutProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { ProductSummaryHolder(it) }
    }

    override fun onBindItem(item: Model) {
        binding.productNameTv.text = item.product.first.name
        // The pair's Int goes, with the view context, to getQuantityAndPriceText, which builds the
        // whole price line.
        binding.productPriceTv.text = item.product.first.getQuantityAndPriceText(binding.root.context, item.product.second)
        binding.productIv.loadImageOrPlaceholder(item.product.first.getPrimaryOrThumbnailUrl())
    }

    /**
     * first is the product that is shown; second is used only for the quantity-and-price line.
     */
    data class Model(val product: Pair<Product, Int>)

}
