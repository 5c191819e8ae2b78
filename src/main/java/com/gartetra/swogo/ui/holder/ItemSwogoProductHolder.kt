/*
 * Binds one product row of a bundle list from a mutable SwogoProductModel: title, price, image,
 * variant selector, checkbox, alternatives link and quantity stepper. The companion factory
 * creates holders, and its private handlers turn taps into model changes or into SwogoItemModel
 * events passed to item.uiActionHandler, each carrying this holder and the item. isChecked and
 * quantity are written on the model before the event is sent, so the handler reads the new values.
 * The item flagged isFirst is locked: its checkbox is invisible and disabled, its variant selector
 * is hidden and disabled, and row taps are ignored.
 */
package com.gartetra.swogo.ui.holder

import android.graphics.Color
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.gartetra.asw.consumer2.network.extension.product.getFirstVariantCode
import com.gartetra.asw.consumer2.network.extension.product.getVariantCategoryName
import com.gartetra.asw.consumer2.network.extension.product.getVariantImage
import com.gartetra.asw.consumer2.network.extension.product.isOutOfStock
import com.gartetra.swogo.SwogoDrawables
import com.gartetra.swogo.SwogoStrings
import com.gartetra.swogo.databinding.SwogoItemProductBinding
import com.gartetra.swogo.ui.applyVisibility
import com.gartetra.swogo.ui.model.SwogoItemModel
import com.gartetra.swogo.ui.model.SwogoProductModel
import com.gartetra.swogo.utils.BindingViewHolder
import com.gartetra.swogo.utils.loadWithGlide

class ItemSwogoProductHolder(binding: SwogoItemProductBinding) : BindingViewHolder<SwogoProductModel, SwogoItemProductBinding>(binding) {

    companion object ProductHolderFactory : BindingViewHolder.ViewHolderFactory<SwogoItemProductBinding, ItemSwogoProductHolder, SwogoProductModel>() {
        override fun createViewHolder(parent: ViewGroup): ItemSwogoProductHolder =
            ItemSwogoProductHolder(SwogoItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemClass(): Class<SwogoProductModel> = SwogoProductModel::class.java

        private fun onRootClicked(item: SwogoProductModel, holder: ItemSwogoProductHolder, view: View) {
            if (!item.isFirst) {
                item.uiActionHandler(SwogoItemModel.ProductItem(holder, item))
            }
        }

        private fun onCheckboxClicked(
            item: SwogoProductModel,
            binding: SwogoItemProductBinding,
            holder: ItemSwogoProductHolder,
            view: View,
        ) {
            // Toggling sets quantity to 1 when checked and 0 when unchecked, so unchecking clears
            // the count. updateQuantity then sends the change event and refreshes the button
            // states.
            item.isChecked = !item.isChecked
            binding.checkBox.isChecked = item.isChecked
            holder.updateQuantity(item, if (item.isChecked) 1 else 0)
        }

        private fun onAlternativesClicked(item: SwogoProductModel, holder: ItemSwogoProductHolder, view: View) {
            item.uiActionHandler(SwogoItemModel.ProductItemWithView(holder, item))
        }

        private fun onVariantSelectorClicked(item: SwogoProductModel, holder: ItemSwogoProductHolder, view: View) {
            item.uiActionHandler(SwogoItemModel.ProductItemWithViewFirst(holder, item))
        }

        private fun onQuantityDecreased(holder: ItemSwogoProductHolder, item: SwogoProductModel, view: View) {
            // No lower bound is applied here. The decrease button is disabled at quantity 1 or
            // below, and the bound listeners require isChecked. For example, quantity 2 becomes 1,
            // and the button is then disabled.
            holder.updateQuantity(item, item.quantity - 1)
        }

        private fun onQuantityIncreased(holder: ItemSwogoProductHolder, item: SwogoProductModel, view: View) {
            holder.updateQuantity(item, item.quantity + 1)
        }
    }

    override fun onBind(item: SwogoProductModel) {
        val product = item.pair.first
        val selectedVariant = item.pair.second
        val option = selectedVariant?.variantOption
        val matrix = product.variantMatrix
        // size is the number of variantMatrix entries, or 0 when the matrix is absent. The
        // selector shows only with two or more entries, and never for the first item.
        val size = matrix?.size ?: 0
        val showVariantSelector = size > 1 && !item.isFirst

        binding.titleText.text = product.name.toString()
        // If the product image fails to load, the close icon is drawn in its place.
        binding.productImage.loadWithGlide(item.baseUrl + option?.thumbnailImage?.url) {
            Glide.with(binding.productImage).load(SwogoDrawables.swogo_ic_close).into(binding.productImage)
        }
        binding.priceText.text = option?.priceData?.formattedValue
        // The divider is hidden on the last row.
        binding.swogoItemDividerContainer.divider.applyVisibility(!item.isLast)

        binding.swogoItemVariantsContainer.root.applyVisibility(showVariantSelector)
        binding.swogoItemVariantsContainer.variantNameText.text = selectedVariant?.getVariantCategoryName()
        val colorImage = binding.swogoItemVariantsContainer.coloContainer.imgVariantColor
        // For a Color category, the swatch uses the variant image; any other category uses the
        // option thumbnail.
        val path = if (selectedVariant?.parentVariantCategory?.name == "Color") {
            selectedVariant.getVariantImage()?.url
        } else {
            selectedVariant?.variantOption?.thumbnailImage?.url
        }
        // On load failure, the swatch is cleared to transparent and then filled with a color
        // parsed from the first variant code. For example, a code of #FF0000 gives red. If parsing
        // throws, the exception is caught and the swatch stays transparent.
        colorImage.loadWithGlide(item.baseUrl + path, onError = {
            colorImage.setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(
                    colorImage.context,
                    android.R.color.transparent
                )
            )
            colorImage.setImageBitmap(null)
            try {
                colorImage.setBackgroundColor(Color.parseColor(selectedVariant?.getFirstVariantCode()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        // The out-of-stock marker is set only when an option exists; with no option its visibility
        // is left untouched.
        option?.let {
            binding.swogoItemVariantsContainer.coloContainer.imgOutOfStock.applyVisibility(it.isOutOfStock)
        }
        // The swatch is made visible regardless of how the image load turns out.
        colorImage.visibility = View.VISIBLE

        binding.contentLayout.setOnClickListener { view ->
            onRootClicked(item, this, view)
        }

        val checkBox = binding.checkBox
        // INVISIBLE rather than GONE keeps the checkbox's space in the row layout.
        checkBox.applyVisibility(!item.isFirst, View.INVISIBLE)
        checkBox.isEnabled = !item.isFirst
        checkBox.isChecked = item.isChecked
        checkBox.setOnClickListener { view ->
            onCheckboxClicked(item, binding, this, view)
        }

        val alternativesText = binding.alternativesText
        alternativesText.applyVisibility(item.alternatives.isNotEmpty())
        val alternativesString = SpannableString(itemView.context.getString(SwogoStrings.SwogoAlternativesLabel))
        // The underline spans the full label, from index 0 to its length.
        alternativesString.setSpan(UnderlineSpan(), 0, alternativesString.length, 0)
        alternativesText.text = alternativesString
        // A click listener is attached only when there are alternatives to show.
        if (item.alternatives.isNotEmpty()) {
            alternativesText.setOnClickListener { view ->
                onAlternativesClicked(item, this, view)
            }
        }

        // The container is enabled only while the selector is shown, so the listener below fires
        // only then.
        binding.swogoItemVariantsContainer.root.isEnabled = showVariantSelector
        binding.swogoItemVariantsContainer.root.setOnClickListener { view ->
            onVariantSelectorClicked(item, this, view)
        }

        val quantityLayoutView = binding.quantitySelectorContainer.root
        quantityLayoutView.applyVisibility(item.withQuantity)
        binding.quantitySelectorContainer.quantityValueText.text = item.quantity.toString()
        // Quantity clicks act only on checked items.
        binding.quantitySelectorContainer.decreaseButton.setOnClickListener { view ->
            if (item.isChecked) onQuantityDecreased(this, item, view)
        }
        binding.quantitySelectorContainer.increaseButton.setOnClickListener { view ->
            if (item.isChecked) onQuantityIncreased(this, item, view)
        }

        // At bind time only the decrease button's state is set, enabled for quantities above 1.
        // Both buttons are recomputed in updateQuantity.
        binding.quantitySelectorContainer.decreaseButton.isEnabled = item.quantity > 1
    }

    /**
     * Writes the count to the model and the label, then sends ProductSimpleItem so the handler
     * sees the updated value, and recomputes button states last. For example, checked with value 2
     * enables both buttons; unchecked with value 0 disables both.
     */
    fun updateQuantity(item: SwogoProductModel, value: Int) {
        item.quantity = value
        binding.quantitySelectorContainer.quantityValueText.text = item.quantity.toString()
        item.uiActionHandler(SwogoItemModel.ProductSimpleItem(this, item))
        binding.quantitySelectorContainer.increaseButton.isEnabled = item.isChecked
        binding.quantitySelectorContainer.decreaseButton.isEnabled = item.quantity > 1 && item.isChecked
    }
}
