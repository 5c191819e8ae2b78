/*
 * Base for view holders built around a ViewBinding, plus a factory type that pairs a holder with
 * the item class it shows.
 */
package com.gartetra.makeup.ui.utils

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder<T, B : ViewBinding>(val binding: B) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: Any) {
        // The cast to T is unchecked, so an item of the wrong type fails only when bindData uses
        // it.
        bindData(item as T)
    }

    abstract fun bindData(item: T)

    /**
     * Called from the adapter's onViewRecycled; the default does nothing.
     */
    open fun onRecycled() {

    }

    abstract class ViewHolderFactory<B : ViewBinding, C : BindingViewHolder<T, B>, T> {
        abstract fun createViewHolder(parent: ViewGroup): C

        abstract fun getItemClass(): Class<T>
    }
}
