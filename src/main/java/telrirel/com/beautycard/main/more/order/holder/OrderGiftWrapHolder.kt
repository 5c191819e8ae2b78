/*
 * Binds a consignment's gift-wrap line into the product-row layout, replacing the product image
 * and name with fixed gift-wrap resources. The Model pairs the ConsignmentEntry with a
 * ConfigurationInfo, whose configurationValue fills the code line. Price and quantity come from
 * the entry's orderEntry through model extensions. The row is disabled and its status and shop
 * headers are hidden. The Factory inflates the same OrderProductBinding that OrderProductHolder
 * uses.
 */
package telrirel.com.beautycard.main.more.order.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.gartetra.asw.consumer2.network.model.order.ConfigurationInfo
import com.gartetra.asw.consumer2.network.model.order.ConsignmentEntry
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.getEntryQuantityText
import telrirel.com.beautycard.app.modelext.getGiftOptionsPrice
import telrirel.com.beautycard.databinding.OrderProductBinding
import telrirel.com.beautycard.utils.setVisibilityOrGone

class OrderGiftWrapHolder(binding: OrderProductBinding) : BindingViewHolder<OrderGiftWrapHolder.Model, OrderProductBinding>(binding) {

    companion object {
        val factory = Factory()
    }

    override fun onBindItem(item: Model) {
        // orderEntry may be null. In that case the safe calls below set the price and quantity
        // texts to null, which shows them empty.
        val entry = item.entry.orderEntry
        val context: Context = binding.root.context

        binding.imgProduct.setImageDrawable(
            AppCompatResources.getDrawable(context, R.drawable.ic_gift_wrap)
        )
        binding.txtProductName.text = context.getString(R.string.CartGiftWrap)

        // configurationValue stands in for a product code and is formatted with the same string
        // resource that product rows use.
        binding.txtLegalPrice.text =
            context.getString(R.string.OrderHistoryProductCode, item.configurationInfo.configurationValue)

        binding.txtPrice.text = entry?.getGiftOptionsPrice()
        binding.editQuantity.text = entry?.getEntryQuantityText()
        // The row is disabled and, unlike OrderProductHolder, gets no click listener, so a
        // gift-wrap line never reacts to taps.
        binding.root.isEnabled = false

        // The layout is shared with other row types, so both headers are hidden explicitly on
        // every bind.
        binding.headerStatus.setVisibilityOrGone(false)
        binding.headerShop.setVisibilityOrGone(false)
    }

    data class Model(val entry: ConsignmentEntry, val configurationInfo: ConfigurationInfo)

    class Factory : ItemFactory<OrderProductBinding, OrderGiftWrapHolder, Model>() {
        override val itemType get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): OrderGiftWrapHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = OrderProductBinding.inflate(inflater, parent, false)
            return OrderGiftWrapHolder(binding)
        }
    }
}
