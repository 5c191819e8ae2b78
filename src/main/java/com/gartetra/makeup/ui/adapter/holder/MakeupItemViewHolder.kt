/*
 * Binds one MakeupItem into an inflated ItemProductLookBinding row: the category title and preview
 * image, then either the applied product's image or the add sign. The companion inflates new rows
 * and reports MakeupItem as the item class it handles. A click passes the row's adapter position,
 * with the item's product, category and type, to the item's own callback.
 */
package com.gartetra.makeup.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.augmentedfaces.databinding.ItemProductLookBinding
import com.gartetra.makeup.common.helpers.iconResourceId
import com.gartetra.makeup.common.loadImage
import com.gartetra.makeup.common.setVisibilityOrGone
import com.gartetra.makeup.models.Makeup
import com.gartetra.makeup.models.arwen.ArwenCategory
import com.gartetra.makeup.models.arwen.ArwenProduct
import com.gartetra.makeup.ui.utils.BindingViewHolder
import com.gartetra.makeup.ui.utils.BindingViewHolder.ViewHolderFactory
import com.gartetra.makeup.ui.utils.convertTitle

/**
 * One row of the user's own selection: a category with the product applied in it, or an add sign
 * when nothing is applied there yet.
 */
class MakeupItemViewHolder(binding: ItemProductLookBinding) :
    BindingViewHolder<MakeupItemViewHolder.MakeupItem, ItemProductLookBinding>(binding) {

    /**
     * baseUrl is passed with the product's image to ProductHolder.resolveImageUrl to build the
     * address that is loaded.
     */
    data class MakeupItem(
        val product: ArwenProduct?,
        val category: ArwenCategory?,
        val type: Makeup.Type?,
        val baseUrl: String?,
        val onItemClicked: (position: Int, product: ArwenProduct?, category: ArwenCategory?, type: Makeup.Type?) -> Unit
    )

    companion object : ViewHolderFactory<ItemProductLookBinding, MakeupItemViewHolder, MakeupItem>() {
        /**
         * attachToParent is false because the RecyclerView adds the row itself.
         */
        override fun createViewHolder(parent: ViewGroup) = ItemProductLookBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).let {
            MakeupItemViewHolder(it)
        }

        override fun getItemClass(): Class<MakeupItem> = MakeupItem::class.java
    }

    override fun bindData(item: MakeupItem) {
        val category = item.category
        binding.tvType.text = category?.localizationKey.convertTitle(binding.root.context, category?.title)
        // The category's preview image is used when there is one; with no category or no preview,
        // the icon of the item's type is loaded instead.
        binding.ivLook.loadImage(category?.previewImage ?: item.type?.iconResourceId)

        val product = item.product
        // Exactly one of the product image and the add sign is visible.
        binding.ivProduct.setVisibilityOrGone(product != null)
        binding.ivAdd.setVisibilityOrGone(product == null)
        if (product != null) {
            binding.ivProduct.loadImage(ProductHolder.resolveImageUrl(product.image, item.baseUrl))
        }

        // bindingAdapterPosition is read when the click happens, not at bind time, so it stays
        // current if rows move; for a row already removed it is RecyclerView.NO_POSITION (-1).
        binding.root.setOnClickListener { item.onItemClicked(bindingAdapterPosition, product, category, item.type) }
    }
}
