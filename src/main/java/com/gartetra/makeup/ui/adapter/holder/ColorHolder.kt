/*
 * Binds a color option to its row. A non-null product shows a swatch filled with the product's
 * parsed color and its description. A null product shows the no-color text and a no-preview image.
 * Taps send the position and the possibly null product to the model's callback.
 */
package com.gartetra.makeup.ui.adapter.holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.augmentedfaces.R
import com.gartetra.augmentedfaces.databinding.ItemColorBinding
import com.gartetra.makeup.common.setVisibilityOrGone
import com.gartetra.makeup.models.arwen.ArwenProduct
import com.gartetra.makeup.ui.utils.BindingViewHolder
import com.gartetra.makeup.ui.utils.BindingViewHolder.ViewHolderFactory

class ColorHolder(binding: ItemColorBinding) :
    BindingViewHolder<ColorHolder.Model, ItemColorBinding>(binding) {
    /**
     * A null product stands for the "no color" choice.
     */
    data class Model(
        val product: ArwenProduct?,
        val selected: Boolean,
        val onItemClicked: (position: Int, product: ArwenProduct?) -> Unit
    )

    companion object Creator : ViewHolderFactory<ItemColorBinding, ColorHolder, Model>() {
        override fun createViewHolder(parent: ViewGroup) = ItemColorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).let {
            ColorHolder(it)
        }

        override fun getItemClass(): Class<Model> = Model::class.java
    }

    override fun bindData(item: Model) {
        binding.root.isSelected = item.selected

        // hasColor decides both the text and which of the two views is visible.
        val hasColor = item.product != null
        if (hasColor) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on an unknown string.
            binding.ivColor.setBackgroundColor(Color.parseColor(item.product?.color))
            binding.tvColorName.text = item.product?.colorDescription
        } else {
            // The background color is not reset here, but the swatch card is hidden just below.
            binding.tvColorName.setText(R.string.NoColorSelection)
        }

        // Exactly one of the swatch card and the no-preview image is visible: card when hasColor,
        // image otherwise.
        binding.cardContainer.setVisibilityOrGone(hasColor)
        binding.imgNoPreview.setVisibilityOrGone(!hasColor)

        // The product is passed as is, so the callback gets null for the no-color row.
        binding.root.setOnClickListener { item.onItemClicked(bindingAdapterPosition, item.product) }
    }
}
