/*
 * Picks a view holder for each item by its runtime class. getItemViewType finds the factory whose
 * item class matches and uses that factory's index as the view type, and onCreateViewHolder takes
 * the factory at that index, so the factory list must keep the same order between calls.
 */
package com.gartetra.swogo.utils

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ItemListAdapter :
    RecyclerView.Adapter<BindingViewHolder<*, *>>() {

    open var items: MutableList<Any> = mutableListOf()

    override fun onBindViewHolder(holder: BindingViewHolder<*, *>, position: Int) {
        holder.bind(items[position])
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<*, *>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bindWithPayloads(items[position], payloads)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder<*, *> =
        getViewHolderFactories().get(viewType).createViewHolder(parent)

    override fun getItemCount(): Int =
        items.size

    /**
     * Matching is by exact class, so subclasses don't match, and an item with no factory gives -1,
     * which makes the later get fail with an out-of-range index.
     */
    override fun getItemViewType(position: Int): Int =
        items[position].let { item ->
            getViewHolderFactories().let { factories ->
                factories.indexOf(getViewHolderFactories().find { it.getItemClass() == item.javaClass })
            }
        }

    abstract fun getViewHolderFactories():
            List<BindingViewHolder.ViewHolderFactory<out ViewBinding, out BindingViewHolder<out Any, out ViewBinding>, out Any>>
}
