/*
 * Binds one purchased product row from an OrderEntry: image, name, product code, price at purchase
 * and quantity. Clicking the row passes its own Model to the callback, so the caller gets the
 * entry back. The row is enabled only when the product exists and is explicitly flagged as not
 * absent. The Factory inflates OrderProductBinding, and the gift-wrap rows use the same layout.
 */
package telrirel.com.beautycard.main.more.order.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.getEntryQuantityText
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.databinding.OrderProductBinding
import telrirel.com.beautycard.utils.loadImageWithPlaceholder
import telrirel.com.beautycard.utils.setVisibilityOrGone

class OrderProductHolder(binding: OrderProductBinding) : BindingViewHolder<OrderProductHolder.Model, OrderProductBinding>(binding) {

    companion object {
        val factory = Factory()
    }

    override fun onBindItem(item: Model) {
        val product = item.entry.product
        val entry = item.entry
        // A null product passes a null URL, which leaves the image to the placeholder loader.
        binding.imgProduct.loadImageWithPlaceholder(product?.getPrimaryOrThumbnailUrl())

        binding.txtProductName.text = product?.name
        binding.txtLegalPrice.text =
            binding.root.context.getString(R.string.OrderHistoryProductCode, product?.code)

        // The price is shown through its own toString. A null product or price sets null text,
        // which shows empty.
        binding.txtPrice.text = entry.product?.priceAtPurchase?.toString()
        binding.editQuantity.text = entry.getEntryQuantityText()

        binding.headerShop.setVisibilityOrGone(false)
        binding.headerStatus.setVisibilityOrGone(false)
        // Comparing with false means a null product or a null flag also disables the row. A
        // disabled view does not perform clicks, so the listener below fires only for enabled
        // rows.
        binding.root.isEnabled = product?.absentInHybrisProduct == false

        // The listener is replaced on each bind, so a recycled row always calls back with its
        // current Model.
        binding.root.setOnClickListener { item.onItemClicked(item) }
    }

    data class Model(val entry: OrderEntry, val onItemClicked: (Model) -> Unit) {
    }

    class Factory : ItemFactory<OrderProductBinding, OrderProductHolder, Model>() {
        override val itemType get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): OrderProductHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = OrderProductBinding.inflate(inflater, parent, false)
            return OrderProductHolder(binding)
        }
    }
}
