package com.gartetra.widget.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.resources.databinding.ExpandableHolderBinding

/**
 * Header row of an expandable list: its title, and an arrow that points down when the header is
 * expanded. The arrow shows only for an expandable header. A tap hands the model and the holder
 * to the model's listener, which expands or collapses the rows below it.
 */
class ExpandableViewHolder(binding: ExpandableHolderBinding) :
    BindingViewHolder<ExpandableViewHolder.Model, ExpandableHolderBinding>(binding) {

    override fun onBindItem(item: Model) {
        binding.txtTitle.text = item.text
        binding.iconArrow.visibility = if (item.isExpandable) View.VISIBLE else View.GONE
        binding.iconArrow.rotation = if (item.isExpanded) 180f else 0f
        binding.root.setOnClickListener { item.onClickListener?.invoke(item, this) }
    }

    class Model(
        val id: String,
        val text: String = "",
        val value: String = "",
        val url: String = "",
        val isExpandable: Boolean = false,
        var isExpanded: Boolean = false,
        val isFiltered: Boolean = false,
        val onClickListener: ((Model, ExpandableViewHolder) -> Unit)? = null,
    )

    companion object Factory : BindingViewHolder.ItemFactory<ExpandableHolderBinding, ExpandableViewHolder, Model>() {
        override val itemType: Class<Model> = Model::class.java

        val modelClass: Class<Model> = Model::class.java

        override fun createViewHolder(parent: ViewGroup): ExpandableViewHolder =
            ExpandableViewHolder(ExpandableHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
