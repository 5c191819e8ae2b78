/*
 * Holds a view binding as a RecyclerView holder; adapters pass items as Any to bindItem, which
 * casts to T for onBindItem.
 */
package com.gartetra.widget.recyclerhelper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder<T, out B : ViewBinding>(val binding: B)
    : RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: Any) {
        this.onBindItem(item as T)
    }

    abstract fun onBindItem(item: T)

    open fun onRecycled() {

    }

    abstract class ItemFactory<B : ViewBinding, C : BindingViewHolder<T, B>, T> {
        /**
         * Adapters compare this with each item's exact runtime class to choose a factory.
         */
        abstract val itemType: Class<T>

        abstract fun createViewHolder(parent: ViewGroup): C
    }
}
