/*
 * Makes a multi-type adapter look endless by reporting Int.MAX_VALUE positions and folding each
 * one onto the real list with a modulo. Binding and view-type lookup both go through
 * toRealPosition.
 */
package com.gartetra.widget.recyclerhelper

abstract class InfiniteAdapter : MultiTypeAdapter() {

    override var items: MutableList<Any> = ArrayList()
        set(value) {
            field = value
            if (realItemCount > 0) {
                // Picks a middle position that maps to real index 0, e.g. 3 items: 1073741823 -
                // 1073741823 % 3 = 1073741823. Only assigning items runs this, so the initial
                // empty list leaves it 0.
                startPosition = Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % realItemCount
            }
        }

    val realItemCount get() = items.size

    protected var startPosition = 0

    override fun onBindViewHolder(holder: BindingViewHolder<*, *>, position: Int) {
        holder.bindItem(items[toRealPosition(position)])
    }

    fun toRealPosition(position: Int): Int {
        return if (realItemCount > 0) {
            position % realItemCount
        } else {
            realItemCount
        }
    }

    override fun getItemCount(): Int {
        // With any real item the count is Int.MAX_VALUE, so even one item scrolls without end.
        return if (realItemCount > 0) Int.MAX_VALUE else 0
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[toRealPosition(position)]
        return provideFactories().indexOfFirst { it.itemType == item::class.java }
    }
}
