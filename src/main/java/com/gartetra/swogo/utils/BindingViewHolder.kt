/*
 * Lets an adapter hand holders items typed only as Any: bind and bindWithPayloads cast to T and
 * call onBind, and payload binding redoes a full onBind unless a subclass overrides it.
 */
package com.gartetra.swogo.utils

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

@Suppress("UNCHECKED_CAST")
abstract class BindingViewHolder<T : Any, B : ViewBinding>(val binding: B) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Any) {
        // Erasure leaves this cast unchecked, so a wrong item type fails only when the subclass's
        // onBind receives it.
        onBind(item as T)
    }

    fun bindWithPayloads(item: Any, payloads: List<Any>) {
        onBindWithPayloads(item as T, payloads)
    }

    open fun onBindWithPayloads(item: T, payloads: List<Any>) {
        onBind(item)
    }

    abstract fun onBind(item: T)

    abstract class ViewHolderFactory<B : ViewBinding, C : BindingViewHolder<T, B>, T : Any> {
        abstract fun createViewHolder(parent: ViewGroup): C
        abstract fun getItemClass(): Class<T>
    }
}
