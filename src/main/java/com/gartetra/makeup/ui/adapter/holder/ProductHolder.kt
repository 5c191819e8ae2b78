/*
 * Binds a product to its row. It sets the selected state from the model, loads the product image
 * with rounded corners through Glide, and reports taps with the position and product. The
 * companion's resolveImageUrl turns a product image path into a loadable URL by joining relative
 * paths to a base URL.
 */
package com.gartetra.makeup.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gartetra.augmentedfaces.R
import com.gartetra.augmentedfaces.databinding.ItemProductBinding
import com.gartetra.makeup.models.arwen.ArwenProduct
import com.gartetra.makeup.ui.utils.BindingViewHolder
import com.gartetra.makeup.ui.utils.BindingViewHolder.ViewHolderFactory

class ProductHolder(binding: ItemProductBinding) : BindingViewHolder<ProductHolder.Model, ItemProductBinding>(binding) {
    /**
     * baseUrl may be null, in which case relative image paths are loaded as given.
     */
    data class Model(
        val product: ArwenProduct,
        val baseUrl: String?,
        val isSelected: Boolean,
        val onItemClicked: (position: Int, product: ArwenProduct) -> Unit
    )

    companion object Creator : ViewHolderFactory<ItemProductBinding, ProductHolder, Model>() {
        override fun createViewHolder(parent: ViewGroup) = ItemProductBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).let {
            ProductHolder(it)
        }

        override fun getItemClass(): Class<Model> = Model::class.java

        // Absolute http(s) URLs are kept; relative ones are joined to the base URL.
        fun resolveImageUrl(imageUrl: String?, baseUrl: String?): String? {
            // Null and empty inputs are returned as is.
            var finalUrl = imageUrl
            if (finalUrl != null && finalUrl.isNotEmpty()) {
                // Any string starting with "http" counts as absolute and is kept unchanged.
                if (!finalUrl.startsWith("http") && baseUrl != null) {
                    finalUrl = baseUrl + (if (baseUrl.endsWith("/") || finalUrl.startsWith("/")) "" else "/") + finalUrl
                }
            }

            return finalUrl
        }
    }

    override fun bindData(item: Model) {
        item.also {
            // Selection comes from the model rather than the adapter's selectedPosition.
            binding.root.isSelected = it.isSelected

            // The corner radius is read from the product_corner_radius dimension in pixels on
            // every bind.
            Glide.with(binding.ivProduct)
                .load(resolveImageUrl(it.product.image, it.baseUrl))
                .apply(RequestOptions.bitmapTransform(RoundedCorners(binding.root.context.resources.getDimensionPixelSize(R.dimen.product_corner_radius))))
                .into(binding.ivProduct)

            // bindingAdapterPosition is read when the tap happens, so it follows later moves; it
            // is NO_POSITION if the row is being removed.
            binding.root.setOnClickListener { item.onItemClicked(bindingAdapterPosition, item.product) }
        }
    }
}
