/*
 * Binds a filter thumbnail to its row: the preview bitmap and name are shown, the preview
 * container copies the root view's selected state, and a tap passes the position and the possibly
 * null filter to the model's callback.
 */
package com.gartetra.makeup.ui.adapter.holder

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.augmentedfaces.databinding.ViewImageFilterItemBinding
import com.gartetra.makeup.ui.utils.BindingViewHolder
import com.gartetra.makeup.ui.utils.BindingViewHolder.ViewHolderFactory
import com.zomato.photofilters.imageprocessors.Filter

class FilterHolder(binding: ViewImageFilterItemBinding) :
    BindingViewHolder<FilterHolder.Model, ViewImageFilterItemBinding>(binding) {

    /**
     * The bitmap is shown as given; this holder applies no filter to it.
     */
    data class Model(
        val image: Bitmap,
        val filter: Filter?,
        val name: String,
        val onItemClicked: (position: Int, filter: Filter?) -> Unit
    )

    companion object Creator : ViewHolderFactory<ViewImageFilterItemBinding, FilterHolder, Model>() {
        override fun createViewHolder(parent: ViewGroup) = ViewImageFilterItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).let {
            FilterHolder(it)
        }

        override fun getItemClass(): Class<Model> = Model::class.java
    }

    override fun bindData(item: Model) {
        binding.image.setImageBitmap(item.image)

        binding.nameText.text = item.name

        // Reads root.isSelected as it stands when bindData runs.
        binding.imgPreviewContainer.isSelected = binding.root.isSelected

        // A null filter is passed to the callback unchanged.
        binding.root.setOnClickListener { item.onItemClicked(bindingAdapterPosition, item.filter) }
    }
}
