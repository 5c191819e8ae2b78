/*
 * Drives a RecyclerView from a mixed list of items, with one view holder factory per item class.
 * getItemViewType turns an item's class into the position of its factory in the list, and
 * onCreateViewHolder uses that number as an index, so both calls must see the factories in the
 * same order.
 */
package com.gartetra.makeup.ui.utils

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseMakeupAdapter : RecyclerView.Adapter<BindingViewHolder<*, *>>() {

    open val items: MutableList<Any> = mutableListOf()

    override fun onBindViewHolder(holder: BindingViewHolder<*, *>, position: Int) {
        holder.bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*, *> {
        return factories[viewType].createViewHolder(parent)
    }

    abstract fun provideFactories(): List<BindingViewHolder.ViewHolderFactory<*, *, *>>

    override fun onViewRecycled(holder: BindingViewHolder<*, *>) {
        holder.onRecycled()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // Matching is by exact class, so an item whose class is a subclass of a factory's item
        // class finds no factory here.
        return factories.indexOf(factories.find { it.getItemClass() == item::class.java })
    }

    open val factories: List<BindingViewHolder.ViewHolderFactory<*, *, *>>
        get() = provideFactories()
}
