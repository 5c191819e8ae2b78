/*
 * Serves several holder kinds from one list of untyped items. The view type is the index of the
 * first factory whose itemType equals the item's class, and onCreateViewHolder uses that index to
 * pick the factory that builds the holder.
 */
package com.gartetra.widget.recyclerhelper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class MultiTypeAdapter : RecyclerView.Adapter<BindingViewHolder<*, *>>() {
    open var items: MutableList<Any> = ArrayList()

    /**
     * Calls provideFactories on every access, so each lookup gets a new list unless it is
     * overridden.
     */
    open val factories get() = provideFactories()

    val isItemsEmpty get() = items.isEmpty()

    override fun onBindViewHolder(holder: BindingViewHolder<*, *>, position: Int) {
        holder.bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*, *> {
        // viewType here is the factory index from getItemViewType, so factory order must stay
        // fixed.
        return factories[viewType].createViewHolder(parent)
    }

    override fun onViewRecycled(holder: BindingViewHolder<*, *>) {
        // Gives the holder its cleanup hook before the base adapter handles recycling.
        holder.onRecycled()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Matching is by exact class, so an item whose class is a subclass of itemType gets -1.
        return factories.indexOfFirst { it.itemType == item::class.java }
    }

    abstract fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>>

    fun refresh() = notifyDataSetChanged()

    fun refreshRange(start: Int, count: Int) = notifyItemRangeChanged(start, count)

    companion object {
        // RecyclerView's default number of recycled views kept per view type.
        const val MAX_POOL_SIZE = 5
    }
}
