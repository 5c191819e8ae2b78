/*
 * Binds a banner Model to a shape preview. Glide loads imageResource into imagePreview,
 * center-cropped. A tap reports the row's adapter position and placementId back through the
 * model's callback, and the container copies the root view's selected state.
 */
package com.gartetra.makeup.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.gartetra.augmentedfaces.databinding.ViewMakeupShapeBinding
import com.gartetra.makeup.ui.utils.BindingViewHolder
import com.gartetra.makeup.ui.utils.BindingViewHolder.ViewHolderFactory

class BannerHolder(binding: ViewMakeupShapeBinding) : BindingViewHolder<BannerHolder.Model, ViewMakeupShapeBinding>(binding) {
    /**
     * placementId is handed back unchanged on click, so the callback can tell banners apart
     * without looking up the position.
     */
    data class Model(
        val imageResource: String?,
        val placementId: String,
        val onItemClicked: (position: Int, placementId: String) -> Unit
    )

    companion object Creator : ViewHolderFactory<ViewMakeupShapeBinding, BannerHolder, Model>() {
        override fun createViewHolder(parent: ViewGroup) = ViewMakeupShapeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).let {
            BannerHolder(it)
        }

        override fun getItemClass(): Class<Model> = Model::class.java
    }

    override fun bindData(item: Model) {
        Glide.with(binding.root).load(item.imageResource).centerCrop().into(binding.imagePreview)

        // bindingAdapterPosition is read when the tap happens, not at bind time, so it follows
        // later moves; it is NO_POSITION if the row is being removed.
        binding.imagePreview.setOnClickListener { item.onItemClicked(bindingAdapterPosition, item.placementId) }

        // Reads root.isSelected as it stands when bindData runs.
        binding.imagePreviewContainer.isSelected = binding.root.isSelected
    }
}
