/*
 * Binds one product row of a store availability list: image, name, stock and gift-wrap status
 * texts, and an editable quantity. When the quantity field loses focus, its value is written back
 * into the Model's mutable productQuantity. getQuantity reads the field text itself, so a caller
 * gets what is typed even before focus leaves. The companion Factory inflates the layout and
 * declares Model as the item type.
 */
package telrirel.com.beautycard.main.storeavailability

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.StoresAvailabilityProductBinding
import telrirel.com.beautycard.utils.loadImageOrPlaceholder
import telrirel.com.beautycard.utils.setVisibilityOrGone

internal class ProductAvailabilityHolder(binding: StoresAvailabilityProductBinding) :
    BindingViewHolder<ProductAvailabilityHolder.Model, StoresAvailabilityProductBinding>(binding) {

    override fun onBindItem(item: Model) = with(binding) {

        imgProduct.loadImageOrPlaceholder(item.imgUrl)
        txtProductName.text = item.productName
        // The generic stock text shows only when the indicator flag is off and a stock level
        // exists. With the flag on, the pickup-only and unavailable-for-delivery labels below are
        // used instead.
        txtStockLevel.isVisible = if (!item.itemAvailabilityIndicatorEnable) item.stockLevel != null else false
        editQuantity.setText(item.productQuantity.toString())

        txtPickupOnly.setVisibilityOrGone(item.itemAvailabilityIndicatorEnable && item.pickupOnly)
        txtUnavailableForDelivery.setVisibilityOrGone(item.itemAvailabilityIndicatorEnable && item.stockLevel == StoreLevel.Status.UnavailableDelivery)

        // The listener is replaced on each bind so that it captures the current item. A recycled
        // row therefore never writes its quantity into a Model it showed earlier.
        editQuantity.setOnFocusChangeListener { view, hasFocus -> onQuantityFocusChanged(item, view, hasFocus) }

        if (item.hasDivider) root.setBackgroundResource(R.drawable.bg_bottom_line_16_16)
        else root.background = null
        editQuantity.isInvisible = !item.showProductQuantity

        // With a null stockLevel, the old text and color from a previous bind stay, but the view
        // is hidden by the visibility rule above.
        item.stockLevel?.let {
            txtStockLevel.setText(if (item.alternateMessage) it.alternate else it.description)
            txtStockLevel.setTextColor(ContextCompat.getColor(root.context, it.color))
        }
        item.giftStockLevel?.let {
            txtGiftWrapWarning.setText(if (item.alternateMessage) it.alternate else it.description)
            txtGiftWrapWarning.setTextColor(ContextCompat.getColor(root.context, it.color))
        }
        giftWrapContainer.setVisibilityOrGone(item.giftStockLevel != null)

    }

    private fun onQuantityFocusChanged(item: Model, view: View, hasFocus: Boolean) = with(binding.editQuantity) {
        // Gaining focus clears the field for fresh entry. On focus loss, text that is empty,
        // non-numeric or too large for Int parses to null and becomes 1. For example, "" or "abc"
        // becomes 1, while "3" stays 3.
        if (hasFocus) text.clear()
        else {
            val quantity = text.toString().toIntOrNull() ?: 1
            item.productQuantity = quantity
            setText(quantity.toString())
        }
    }

    /**
     * Uses the same fallback to 1 as focus loss, but reads the field and not the Model.
     */
    fun getQuantity(): Int = binding.editQuantity.text.toString().toIntOrNull() ?: 1

    data class Model(
        val productName: String?,
        val imgUrl: String?,
        val stockLevel: StoreLevel.Status?,
        val giftStockLevel: StoreLevel.Status? = null,
        val alternateMessage: Boolean = false,
        val showProductQuantity: Boolean = false,
        val hasDivider: Boolean = true,
        var productQuantity: Int = 1,
        var itemAvailabilityIndicatorEnable: Boolean = false,
        var pickupOnly: Boolean = false
    )

    companion object Factory :
        BindingViewHolder.ItemFactory<StoresAvailabilityProductBinding, ProductAvailabilityHolder, Model>() {
        override val itemType: Class<Model> = Model::class.java

        override fun createViewHolder(parent: ViewGroup) =
            ProductAvailabilityHolder(
                StoresAvailabilityProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
