/*
 * Shows one alternative product as a row. The factory inflates the row layout and wraps it in a
 * holder, and onBindItem fills in the price, name and image from the item's product. It also wires
 * the select button to the item's callback. That callback gets both the item and this holder, so
 * the code that builds the items decides what a selection does.
 */
package telrirel.com.beautycard.main.product.swogo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.databinding.SwogoAlternativeBinding
import telrirel.com.beautycard.utils.loadProductImage

class AlternativeProductHolder(binding: SwogoAlternativeBinding) :
        BindingViewHolder<AlternativeProductHolder.ProductItem, SwogoAlternativeBinding>(binding) {

    companion object ProductHolderFactory :
            BindingViewHolder.ItemFactory<SwogoAlternativeBinding, AlternativeProductHolder, ProductItem>() {

        /**
         * Declares ProductItem as the item class this factory builds holders for.
         */
        override val itemType: Class<ProductItem> = ProductItem::class.java

        override fun createViewHolder(parent: ViewGroup): AlternativeProductHolder {
            val binding =
                    SwogoAlternativeBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            return AlternativeProductHolder(binding)
        }
    }

    override fun onBindItem(item: ProductItem) {
        with(binding) {
            // A product without a price sets the text to null, which shows an empty field.
            txtPrice.text = item.product.price?.formattedValue
            txtProductName.text = item.product.name
            imgProduct.loadProductImage(item.product.getPrimaryOrThumbnailUrl())
            // The listener is replaced on every bind, so a recycled holder only calls its current
            // item's callback.
            btnSelect.setOnClickListener { item.onClickListener(item, this@AlternativeProductHolder) }
        }
    }

    data class ProductItem(
            val product: Product,
            val onClickListener: (item: ProductItem, holder: AlternativeProductHolder) -> Unit
    ) {
        override fun toString(): String =
                "Model(product=$product, onClickListener=$onClickListener)"
    }
}
